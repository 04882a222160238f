/*
 * Lists nearby car sources in item_home_car rows with three lines: route, vehicle details and
 * price. Each line is built by string concatenation from the ListBean fields, so a null field
 * shows as the text "null".
 */
package com.dorsavex.yiyunt56.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorsavex.yiyunt56.R;
import com.dorsavex.yiyunt56.bean.AroundCarLisrResponseBean;
import com.dorsavex.yiyunt56.util.UIUtil;

/**
 * 首页附近车源：路线、车辆、运价
 */
public class HomeCarAdapter extends BaseAdapter {

    private AroundCarLisrResponseBean bean;
    private LayoutInflater inflater;

    public HomeCarAdapter(Context context, AroundCarLisrResponseBean bean) {
        this.bean = bean;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return bean.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_car, parent, false);
        }
        AroundCarLisrResponseBean.ListBean car = bean.getList().get(position);
        TextView tvRoute = UIUtil.findViewById(convertView, R.id.tv_home_car_route);
        TextView tvContent = UIUtil.findViewById(convertView, R.id.tv_home_car_content);
        TextView tvPrice = UIUtil.findViewById(convertView, R.id.tv_home_car_price);
        // Start and end run together: cprovince "A", ccity "B", dprovince "C", dcity "D" gives "AB
        // → CD".
        tvRoute.setText(car.getCprovince() + car.getCcity() + " → " + car.getDprovince() + car.getDcity());
        // For example cph "X1", cartype "T", gzs "30", name "N" gives "X1 / T / 30吨 / N"; gzs is
        // shown as is, with no unit conversion.
        tvContent.setText(car.getCph() + " / " + car.getCartype() + " / " + car.getGzs() + "吨 / " + car.getName());
        // price "120" shows "120元/吨".
        tvPrice.setText(car.getPrice() + "元/吨");
        return convertView;
    }
}
