/*
 * Offers a province, city and district picker built through Builder. oncreate inflates the layout,
 * parses res/raw/region.json with Gson into a nested map and fills three dependent wheels. Turning
 * the province wheel rebuilds the cities and then the districts; turning the city wheel rebuilds
 * only the districts. Confirm passes each wheel adapter's getValues string to the listener, or
 * dismisses the dialog when no listener is set, and cancel always dismisses.
 */
package com.dorsavex.yiyunt56.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.widget.wheel.ArrayWheelAdapter;
import com.dorsavex.yiyunt56.widget.wheel.OnWheelChangedListener;
import com.dorsavex.yiyunt56.widget.wheel.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 省市区选择对话框，地区数据来自 res/raw/region.json（省 → 市 → 区县）
 */
public class AddressChooseDialog extends Dialog {

    public AddressChooseDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        public interface OnItemClickListener {
            void click(DialogInterface dialog, String province, String city, String district);
        }

        private Context context;
        private OnItemClickListener confirmListener;
        /**
         * Each province name maps to its city names, and each city maps to its list of districts.
         * LinkedHashMap keeps the JSON order, so the wheel order matches the file.
         */
        private Map<String, Map<String, List<String>>> regions;
        private WheelView provinceView, cityView, districtView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmClickListener(OnItemClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * @param theme 对话框主题，0 为默认
         */
        public AddressChooseDialog oncreate(int theme) {
            final AddressChooseDialog dialog = new AddressChooseDialog(context, theme);
            View view = View.inflate(context, R.layout.layout_address_choose, null);
            dialog.setContentView(view);
            // The whole file is read and parsed on every oncreate call, on the calling thread.
            regions = new Gson().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, LinkedHashMap<String, List<String>>>>() {
                    }.getType());
            provinceView = view.findViewById(R.id.wv_province);
            cityView = view.findViewById(R.id.wv_city);
            districtView = view.findViewById(R.id.wv_district);
            // The province adapter is set once from the map keys; only the city and district
            // adapters are replaced later.
            provinceView.setAdapter(new ArrayWheelAdapter(new ArrayList<>(regions.keySet())));
            provinceView.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateCities();
                }
            });
            cityView.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    updateDistricts();
                }
            });
            // Called directly because no change event has fired yet; this fills the city and
            // district wheels for the initial province.
            updateCities();
            view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (confirmListener != null) {
                        // This branch leaves the dialog open, so the listener receives it and must
                        // dismiss it itself.
                        confirmListener.click(dialog, provinceView.getAdapter().getValues(),
                                cityView.getAdapter().getValues(), districtView.getAdapter().getValues());
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            return dialog;
        }

        private void updateCities() {
            // The province string from getValues is used as the map key, so it must match a key in
            // regions exactly, or get returns null and keySet throws.
            cityView.setAdapter(new ArrayWheelAdapter(new ArrayList<>(regions.get(provinceView.getAdapter().getValues()).keySet())));
            // Resetting to index 0 keeps the city index inside the new list, which may be shorter
            // than the previous province's, before the districts are rebuilt from it.
            cityView.setCurrentItem(0);
            updateDistricts();
        }

        private void updateDistricts() {
            // Districts are looked up by both the province and the city string, and the list from
            // the map goes straight to the adapter.
            districtView.setAdapter(new ArrayWheelAdapter(regions.get(provinceView.getAdapter().getValues()).get(cityView.getAdapter().getValues())));
            // Index 0 is chosen again because the new district list may be shorter than the old
            // one.
            districtView.setCurrentItem(0);
        }
    }
}
