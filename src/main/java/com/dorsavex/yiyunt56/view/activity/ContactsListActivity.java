/*
 * Asks for the contacts read permission and, once it is granted, reads every phone entry from the
 * device's contacts provider into a list of maps keyed by Constant.NAME, Constant.NUMBER and
 * Constant.SORT_KEY. The list is sorted by sort key with "#" last, then by the
 * CharacterParser.getSelling form of the name. ContactsAdapter shows it and shares the same list
 * instance. Tapping a row returns that person's name and number as an AddressResponseBean.ListBean
 * under "extra" with RESULT_OK and closes the screen. A refused permission shows a toast and
 * closes the screen without setting a result.
 */
package com.dorsavex.yiyunt56.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.base.BaseActivity;
import com.dorsavex.yiyunt56.bean.AddressResponseBean;
import com.dorsavex.yiyunt56.helper.CharacterParser;
import com.dorsavex.yiyunt56.helper.Constant;
import com.dorsavex.yiyunt56.util.ToastUtil;
import com.dorsavex.yiyunt56.util.ToolUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录，按姓名首字母排序（"#" 在最后）；选中一人返回 "extra" = AddressResponseBean.ListBean（联系人、电话）
 */
public class ContactsListActivity extends BaseActivity {

    /**
     * Filled only by loadContacts and handed by reference to ContactsAdapter, so the adapter and
     * the click handler index the same sorted rows.
     */
    private final List<Map<String, String>> contacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        initLeftTv();
        initTitleBar("通讯录");
        // Contacts are read only from the granted callback, and on denial the activity finishes,
        // so loadContacts never runs without the permission.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_CONTACTS)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        loadContacts();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtil.showToast(ContactsListActivity.this, "未获得通讯录权限");
                        finish();
                    }
                })
                .start();
    }

    private void loadContacts() {
        // Queries the phone data table, so a person with two numbers appears as two rows. Column 0
        // is the display name and column 1 the number, matching the projection order. No selection
        // or sort order is given because sorting is done below.
        Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, String> contact = new HashMap<>();
                contact.put(Constant.NAME, cursor.getString(0));
                // Strips spaces and hyphens from the number before it is stored and returned, e.g.
                // "010-1234 5678" becomes "01012345678".
                contact.put(Constant.NUMBER, cursor.getString(1).replace(" ", "").replace("-", ""));
                contact.put(Constant.SORT_KEY, ToolUtil.getAlpha(cursor.getString(0)));
                contacts.add(contact);
            }
            cursor.close();
        }
        // Orders first by sort key, with "#" after every other key, and breaks ties between equal
        // keys by comparing the getSelling strings of the names. Keys "B", "#", "A" come out as
        // "A", "B", "#". The adapter's letter headers depend on this grouping.
        Collections.sort(contacts, new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                String ka = a.get(Constant.SORT_KEY), kb = b.get(Constant.SORT_KEY);
                if (!ka.equals(kb)) {
                    // The keys differ here, so at most one of them is "#": that one sorts after,
                    // and otherwise plain string order applies.
                    return ka.equals("#") ? 1 : kb.equals("#") ? -1 : ka.compareTo(kb);
                }
                return CharacterParser.getInstance().getSelling(a.get(Constant.NAME))
                        .compareTo(CharacterParser.getInstance().getSelling(b.get(Constant.NAME)));
            }
        });
        ListView lvList = findViewById(R.id.lv_list);
        // The adapter is set only after sorting, so no notify call is needed.
        lvList.setAdapter(new ContactsAdapter(this, contacts));
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddressResponseBean.ListBean bean = new AddressResponseBean.ListBean();
                // The position indexes contacts directly, which matches the adapter rows because
                // no header views are added to the list.
                bean.setContacts(contacts.get(position).get(Constant.NAME));
                bean.setContactphone(contacts.get(position).get(Constant.NUMBER));
                // The caller reads the bean from "extra"; putExtra only accepts it because the
                // bean type is Parcelable or Serializable.
                setResult(RESULT_OK, new Intent().putExtra("extra", bean));
                finish();
            }
        });
        // An empty address book still gets an empty list and adapter; only this toast tells the
        // user.
        if (contacts.isEmpty()) {
            ToastUtil.showToast(this, "通讯录中没有联系人");
        }
    }

    /**
     * 每个首字母分组的第一行显示字母
     */
    private static class ContactsAdapter extends BaseAdapter {
        private final Context context;
        /**
         * The caller's list is held as is, so it must already be sorted by sort key when the
         * adapter is created.
         */
        private final List<Map<String, String>> list;

        ContactsAdapter(Context context, List<Map<String, String>> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
            }
            String letter = list.get(position).get(Constant.SORT_KEY);
            TextView tvLetter = convertView.findViewById(R.id.tv_letter);
            tvLetter.setText(letter);
            // A row shows its letter only when it starts a group: the first row, or a row whose
            // key differs from the row above. Visibility is set on every call because recycled
            // views keep the previous row's state. With keys A, A, B, rows 0 and 2 show their
            // letter and row 1 hides it.
            tvLetter.setVisibility(position == 0 || !letter.equals(list.get(position - 1).get(Constant.SORT_KEY)) ? View.VISIBLE : View.GONE);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).get(Constant.NAME));
            ((TextView) convertView.findViewById(R.id.tv_number)).setText(list.get(position).get(Constant.NUMBER));
            return convertView;
        }
    }
}
