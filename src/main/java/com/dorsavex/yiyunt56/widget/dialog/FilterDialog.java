/*
 * Collects a vehicle-source filter (start and destination place, range and vehicle type) and
 * passes it to a confirm listener. The Builder keeps the current choices in fields. onCreate()
 * inflates the layout, preselects the spinners from the constructor values and wires the clicks.
 * Tapping start or end runs choose(), which stores the picked names at once and then geocodes them
 * asynchronously into slatlon or dlatlon. Until that reply arrives, a confirm tap passes the
 * earlier point for that side, or null. Reset sets every choice back to empty.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.helper.Constant;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 车源筛选对话框：出发地、目的地（省市，定位到其中心点）、范围（公里，"" 为不限）、车型（"" 为不限）
 */
public class FilterDialog extends Dialog {

    public FilterDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        /**
         * rank arrives as digits only, or "" for any range; type is "" for any type; either point
         * may be null when no place or no geocode result is known.
         */
        public interface OnItemClickListener {
            void click(DialogInterface dialog, String cprovince, String ccity, String dprovince, String dcity,
                       String rank, String type, LatLonPoint slatlon, LatLonPoint dlatlon);
        }

        private Context context;
        /**
         * dprovince and dcity start as "", while cprovince, ccity, rank and type take the
         * constructor values, which may be null. After a reset all six place fields are "".
         */
        private String cprovince, ccity, dprovince = "", dcity = "", rank, type;
        private LatLonPoint slatlon, dlatlon;
        private OnItemClickListener confirmListener;
        /**
         * Bound in onCreate(); choose() and the reset handler use them, and both run only from
         * click listeners created there.
         */
        private TextView tvStart, tvEnd;
        private Spinner spRank, spType;
        /**
         * Position 0 holds the "any" label and the rest follow Constant.CAR_TYPES, so a spinner
         * position indexes this list directly.
         */
        private List<String> types;

        /**
         * latLonPoint is the start point; there is no destination point until the user picks a
         * destination.
         */
        public Builder(Context context, String cprovince, String ccity, String rank, LatLonPoint latLonPoint, String type) {
            this.context = context;
            this.cprovince = cprovince;
            this.ccity = ccity;
            this.rank = rank;
            this.slatlon = latLonPoint;
            this.type = type;
        }

        public Builder setConfirmClickListener(OnItemClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog and rebinds the view fields to it, so the builder's state
         * belongs to the most recently created dialog.
         */
        public FilterDialog onCreate() {
            final FilterDialog dialog = new FilterDialog(context, R.style.my_dialog_radius);
            View view = View.inflate(context, R.layout.layout_filter_dialog, null);
            dialog.setContentView(view);
            tvStart = view.findViewById(R.id.tv_filter_start);
            tvEnd = view.findViewById(R.id.tv_filter_end);
            spRank = view.findViewById(R.id.sp_filter_rank);
            spType = view.findViewById(R.id.sp_filter_type);

            String[] ranks = context.getResources().getStringArray(R.array.filter_rank);
            spRank.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, ranks));
            // Compares each label's digits with rank, and a later match overrides an earlier one.
            // A rank of "" matches only a label with no digits, and a null rank matches nothing,
            // so the spinner stays at its default first position.
            for (int i = 0; i < ranks.length; i++) {
                if (km(ranks[i]).equals(rank)) {
                    spRank.setSelection(i);
                }
            }
            types = new ArrayList<>();
            types.add(context.getString(R.string.filter_any));
            types.addAll(Arrays.asList(Constant.CAR_TYPES));
            spType.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, types));
            // indexOf gives -1 for a type not in the list, including null, and max turns that into
            // position 0, the "any" entry.
            spType.setSelection(Math.max(0, types.indexOf(type)));
            // Only the start label is filled; the end label stays blank because the destination
            // starts empty.
            tvStart.setText(place(cprovince, ccity));

            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(true);
                }
            });
            tvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(false);
                }
            });
            view.findViewById(R.id.bt_filter_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chained assignment sets all four fields to "" rather than null. Reset
                    // does not dismiss the dialog or call the listener.
                    cprovince = ccity = dprovince = dcity = "";
                    slatlon = dlatlon = null;
                    tvStart.setText("");
                    tvEnd.setText("");
                    spRank.setSelection(0);
                    spType.setSelection(0);
                }
            });
            view.findViewById(R.id.bt_filter_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 maps to "" rather than to the "any" label's text, keeping the
                    // listener contract.
                    String chosenType = spType.getSelectedItemPosition() == 0 ? "" : types.get(spType.getSelectedItemPosition());
                    // Range is recomputed from the selected label, e.g. a label reading 50公里
                    // becomes "50". The dialog is passed along and not dismissed here.
                    confirmListener.click(dialog, cprovince, ccity, dprovince, dcity,
                            km(spRank.getSelectedItem().toString()), chosenType, slatlon, dlatlon);
                }
            });
            return dialog;
        }

        /** Picks a province and city, then locates its centre. */
        private void choose(final boolean start) {
            // A new chooser dialog is built each time; `start` is captured, so the result goes to
            // the side that was tapped.
            new AddressChooseDialog.Builder(context)
                    .setConfirmClickListener(new AddressChooseDialog.Builder.OnItemClickListener() {
                        @Override
                        public void click(DialogInterface dialog, final String province, final String city, String district) {
                            // The chooser is closed before the fields and labels are updated.
                            dialog.dismiss();
                            if (start) {
                                cprovince = province;
                                ccity = city;
                                tvStart.setText(place(province, city));
                            } else {
                                dprovince = province;
                                dcity = city;
                                tvEnd.setText(place(province, city));
                            }
                            // A fresh geocoder per pick; the point field for this side keeps its
                            // old value until onGeocodeSearched runs.
                            GeocodeSearch search = new GeocodeSearch(context);
                            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult result, int rCode) {
                                    // An empty address list yields null, which clears any earlier
                                    // point for this side. Otherwise the first match is used.
                                    LatLonPoint point = result.getGeocodeAddressList().isEmpty() ? null
                                            : result.getGeocodeAddressList().get(0).getLatLonPoint();
                                    // If the same side is picked twice quickly, whichever reply
                                    // arrives last sets the point.
                                    if (start) {
                                        slatlon = point;
                                    } else {
                                        dlatlon = point;
                                    }
                                }
                            });
                            // Queries the displayed place text, with the city passed as the
                            // query's second argument.
                            search.getFromLocationNameAsyn(new GeocodeQuery(place(province, city), city));
                        }
                    })
                    .oncreate(0)
                    .show();
        }

        /**
         * A null or empty province gives "". When province equals city it is shown once, e.g. 北京
         * and 北京 give 北京; otherwise the two are joined, e.g. 广东 and 广州 give 广东广州.
         */
        private static String place(String province, String city) {
            if (TextUtils.isEmpty(province)) {
                return "";
            }
            return province + (province.equals(city) ? "" : city);
        }

        /** "100公里" → "100"; "不限" → "". */
        private static String km(String text) {
            // Every non-digit character is removed, so digits anywhere in the label are joined
            // together.
            return text.replaceAll("[^0-9]", "");
        }
    }
}
