/*
 * Shows a two-pane province and city picker filled from a "getcity" request for the user's
 * project, then passes the chosen regions on to SessionTimeSelectActivity. The adapters read and
 * change the same Allcity and City objects held in getcityModel, so a tap in one list changes the
 * flags that the other lists, the count label and the parameter builder see. Entry 0 of the
 * province list is the nationwide entry, and entry 0 of each city list is the whole-province
 * entry. The count and export loops start at 1 to skip these aggregate entries.
 */
package com.caltazo.session.OccupancyRate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.Getcity.Getcity;
import com.caltazo.session.Model.RequestModel.Getcity.GetcityParam;
import com.caltazo.session.Model.RequestModel.SetUerSet.SetUerSetParam;
import com.caltazo.session.Model.ResponseModel.GetcityModel.Allcity;
import com.caltazo.session.Model.ResponseModel.GetcityModel.City;
import com.caltazo.session.Model.ResponseModel.GetcityModel.GetcityModel;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.ProSelInfo.SerchItem;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.List;

public class CitySelectActivivty extends BaseActivity {
    @BindView(R.id.ll_city_select_provice)
    ListView ll_city_select_provice;
    @BindView(R.id.ll_city_select_city)
    ListView ll_city_select_city;
    @BindView(R.id.tv_city_select_more)
    TextView tv_city_select_more;
    @BindView(R.id.rl_city_select_dialog)
    RelativeLayout rl_city_select_dialog;
    @BindView(R.id.lv_city_select_dialog)
    ListView lv_city_select_dialog;
    @BindView(R.id.tv_city_select_cancel) TextView tv_city_select_cancel;
    @BindView(R.id.tv_city_select_count) TextView tv_city_select_count;
    @BindView(R.id.iv_city_select_more_arrow) ImageView iv_city_select_more_arrow;
    @BindView(R.id.tv_city_select_next) TextView tv_city_select_next;
    private GetcityModel getcityModel;
    /**
     * Position of the province whose cities fill the right list. It starts at 0, the nationwide
     * entry, to match the cityAdapter.setData(0, ...) call in the response handler.
     */
    private int proviceSelectIndex=0;
    private ProviceAdapter proviceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Both values come from the launching Intent and are passed unchanged to the next screen.
     * userInfo also supplies the project id for the request.
     */
    private NResult userInfo;
    private SerchItem typeAndId;

    /**
     * 获取区域列表服务
     */
    private IListener<String> cityIListener = new IListener<String>() {
        @Override
        public void onSuccess(String s) {
            LogUtils.d("","城市列表---"+s);
            // Every later step dereferences getcityModel, so the buttons do nothing until this has
            // run with a successful response (cityAdapter set).
            getcityModel = JSONObject.parseObject(s,GetcityModel.class);
            // On a non-zero NErrCode the server's description is shown and both adapters stay
            // null, so the buttons keep doing nothing.
            if(getcityModel.getNErrCode()==0){
                // The first count is the server's Count field. Later updates are recomputed
                // locally by getSelectCityCount.
                tv_city_select_count.setText("已选城市("+getcityModel.getNResult().getCount()+")");
                proviceAdapter = new ProviceAdapter();
                proviceAdapter.setData(getcityModel.getNResult().getAllcity());
                cityAdapter = new CityAdapter(new CitySelectCallBack() {
                    @Override
                    public void citySelect(int position,boolean ischoose) {
                        // Marks the province chosen when any of its real cities is chosen. Then
                        // the nationwide province and its first entry are set only when every real
                        // province has its whole-province entry chosen.
                        getcityModel.getNResult().getAllcity().get(position).setIschoose(ischoose);
                        proviceAdapter.setData(getcityModel.getNResult().getAllcity());
                        getcityModel.getNResult().getAllcity().get(0).setIschoose(isAllCitySelect(getcityModel.getNResult().getAllcity()));
                        getcityModel.getNResult().getAllcity().get(0).getCity().get(0).setIschoose(isAllCitySelect(getcityModel.getNResult().getAllcity()));
                        proviceAdapter.notifyDataSetChanged();
                        cityAdapter.notifyDataSetChanged();
                        tv_city_select_count.setText("已选城市("+getSelectCityCount()+")");
                    }

                    @Override
                    public void allCitySelect(boolean isAllSelect) {
                        // Reached only from the nationwide list. It selects or clears every
                        // province and city at once and refreshes both lists.
                        setCityAllOrUnSelect(getcityModel.getNResult().getAllcity(),isAllSelect);
                        tv_city_select_count.setText("已选城市("+getSelectCityCount()+")");
                    }
                });
                // The right list starts on the nationwide province's cities, consistent with
                // proviceSelectIndex starting at 0.
                cityAdapter.setData(0,getcityModel.getNResult().getAllcity().get(0).getCity());
                ll_city_select_provice.setAdapter(proviceAdapter);
                ll_city_select_city.setAdapter(cityAdapter);
            }else{
                StateToast.showShort(getcityModel.getNDescription());
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed request leaves the adapters null, and the screen stays empty with its
            // buttons inert.
            StateToast.showShort("请求失败，请检查网络");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.city_select_activity);
        setTitle("选择城市");
        // Both extras are read before getcity(), which needs userInfo's project id.
        userInfo = (NResult) getIntent().getSerializableExtra("userInfo");
        typeAndId = (SerchItem) getIntent().getSerializableExtra("typeAndId");
        getcity();
        tv_city_select_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cityAdapter is only created after a successful response, so this guard also
                // ensures getcityModel has data.
                if(cityAdapter==null) return;
                showSelectCityDialog();
            }
        });
        tv_city_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cityAdapter==null) return;
                // Clears every flag, aggregate entries included. The dialog list is rebuilt
                // because CityMoreAdapter filters its provinces when it is constructed and would
                // otherwise keep showing the old selection.
                setCityAllOrUnSelect(getcityModel.getNResult().getAllcity(),false);
                if(rl_city_select_dialog.getVisibility()==View.VISIBLE) {
                    lv_city_select_dialog.setAdapter(new CityMoreAdapter(getcityModel.getNResult().getAllcity()));
                }
                tv_city_select_count.setText("已选城市("+getSelectCityCount()+")");
            }
        });
        // Giving the overlay a listener makes it clickable, so it takes taps instead of passing
        // them to views under it.
        rl_city_select_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tv_city_select_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cityAdapter==null) return;
                // getSelectCityCount counts only real cities, so a selection made only of
                // aggregate entries still counts as empty here.
                if(getSelectCityCount()<=0){
                    StateToast.showShort("请选择城市");
                }else{
                    SetUerSetParam setUerSetParam = getSelectCityListPram();
                    LogUtils.d("","选择城市----"+setUerSetParam.getCity().toString());
                    // The filter built by getSelectCityListPram travels as the "setUerSetParam"
                    // extra, next to the two extras this screen received.
                    Intent intent = new Intent(CitySelectActivivty.this, SessionTimeSelectActivity.class);
                    intent.putExtra("userInfo",userInfo);
                    intent.putExtra("setUerSetParam",setUerSetParam);
                    intent.putExtra("typeAndId",typeAndId);
                    CitySelectActivivty.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Toggles the overlay. A new CityMoreAdapter is created each time it opens, so it reflects the
     * current flags. The arrow points down while the overlay is open and up while it is closed.
     */
    private void showSelectCityDialog(){
        if(rl_city_select_dialog.getVisibility()==View.GONE) {
            rl_city_select_dialog.setVisibility(View.VISIBLE);
            lv_city_select_dialog.setAdapter(new CityMoreAdapter(getcityModel.getNResult().getAllcity()));
            iv_city_select_more_arrow.setImageResource(R.mipmap.ico_general_arrowdown);
        }else{
            rl_city_select_dialog.setVisibility(View.GONE);
            iv_city_select_more_arrow.setImageResource(R.mipmap.ico_general_arrowup);
        }
    }

    /**
     * Summary list for the overlay. Each row is a chosen province with its chosen city names
     * joined, and it can be expanded to show them.
     */
    class CityMoreAdapter extends BaseAdapter{
        private List<Allcity> allcity = new ArrayList<>();


        public CityMoreAdapter(List<Allcity> allcity) {
            this.allcity.clear();
            // Starts at 1 to leave out the nationwide entry. The copy is taken once, so later flag
            // changes need a new adapter.
            for(int i=1;i<allcity.size();i++) {
                Allcity province = allcity.get(i);
                if(province.getIschoose())
                    this.allcity.add(province);
            }
        }

        @Override
        public int getCount() {
            return allcity.size();
        }

        @Override
        public Object getItem(int i) {
            return allcity.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View itemView = View.inflate(getApplicationContext(), R.layout.select_city_more_dialog_item,null);
            TextView tv_card_able_city=itemView.findViewById(R.id.tv_card_able_city);
            TextView tv_card_able_citylist=itemView.findViewById(R.id.tv_card_able_citylist);
            ImageView iv_movie_card_able_item_arrow=itemView.findViewById(R.id.iv_movie_card_able_item_arrow);
            Allcity province = allcity.get(i);
            tv_card_able_city.setText(province.getSProName());
            List<City> citys = province.getCity();
            String citysName = "";
            // Skips the whole-province entry at 0. For example, chosen cities X and Y build
            // "X、Y、", and the trailing separator is cut below, giving "X、Y".
            for(int j=1;j<citys.size();j++){
                City city = citys.get(j);
                if(city.getIschoose()){
                    citysName+=(city.getSCityName()+"、");
                }
            }
            tv_card_able_citylist.setText(citysName.length()>0?citysName.substring(0,citysName.length()-1):"");
            // The open flag is stored on the Allcity object. Expanded rows therefore stay expanded
            // when the overlay is closed and reopened.
            if(province.isOpen()){
                iv_movie_card_able_item_arrow.setImageResource(R.mipmap.ico_general_arrowup);
                tv_card_able_citylist.setVisibility(View.VISIBLE);
            }else{
                iv_movie_card_able_item_arrow.setImageResource(R.mipmap.ico_general_arrowdown);
                tv_card_able_citylist.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    province.setOpen(!province.isOpen());
                    notifyDataSetChanged();
                }
            });
            return itemView;
        }
    }

    /**
     * 获取城市
     */
    private void getcity(){
        Getcity getcity = new Getcity();
        GetcityParam param = new GetcityParam();
        param.setProjectid(userInfo.getProjectid());
        getcity.setParam(param);
        // Posts a request of type "getcity" scoped to the project id. The reply is handled
        // asynchronously by cityIListener.
        getcity.setType("getcity");
        NetUtil.postJson(this, Api.actApiPort,getcity,cityIListener);
    }

    /**
     * Builds the next screen's filter. A province whose whole-province entry is chosen is sent as
     * one province id and its cities are not listed; otherwise each chosen city id is listed. For
     * example, province 5 fully chosen plus city 12 in province 7 gives allProvince [5] and city
     * [12]. The nationwide entry only sets allCountry.
     */
    private SetUerSetParam getSelectCityListPram(){
        SetUerSetParam setUerSetParam = new SetUerSetParam();
        List<Integer> allProvince = new ArrayList<>();
        List<Integer> cityid = new ArrayList<>();
        List<Allcity> allcities = getcityModel.getNResult().getAllcity();
        boolean allCountry = allcities.get(0).getCity().get(0).getIschoose();
        for(int i=1;i<allcities.size();i++){
            Allcity allcity = allcities.get(i);
            if(allcity.getCity().get(0).getIschoose()){
                allProvince.add(allcity.getIProID());
            }else{
                List<City> cities = allcity.getCity();
                for(int j=1;j<cities.size();j++){
                    City c = cities.get(j);
                    if(c.getIschoose()){
                        cityid.add(c.getICityID());
                    }
                }
            }
        }
        setUerSetParam.setAllCountry(allCountry);
        setUerSetParam.setAllProvince(allProvince);
        setUerSetParam.setCity(cityid);
        return setUerSetParam;
    }

    /**
     * Counts chosen real cities and skips index 0 in both lists, so aggregate entries are not
     * counted. For example, a province with entries [whole, X, Y] all chosen adds 2.
     */
    private int getSelectCityCount(){
        List<Allcity> allcities = getcityModel.getNResult().getAllcity();
        int count = 0;
        for(int i=1;i<allcities.size();i++){
            List<City> cities = allcities.get(i).getCity();
            for(int j=1;j<cities.size();j++){
                City c = cities.get(j);
                if(c.getIschoose()){
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * True when every province from index 1 has its whole-province entry chosen. It is also true
     * when the list holds only the nationwide entry.
     */
    private boolean isAllCitySelect(List<Allcity> allcities){
        boolean isSelect = true;
        for(int i=1;i<allcities.size();i++){
            if(!allcities.get(i).getCity().get(0).getIschoose()){
                isSelect=false;
                break;
            }
        }
        return isSelect;
    }

    /**
     * Sets every flag, aggregate entries included, then refreshes both lists. Both adapters must
     * already exist.
     */
    private void setCityAllOrUnSelect(List<Allcity> allcities,boolean isAllSelect){
        for(Allcity allcity:allcities){
            allcity.setIschoose(isAllSelect);
            for(City city:allcity.getCity()){
                city.setIschoose(isAllSelect);
            }
        }
        proviceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
    }
//----------------------------------------------City----------------------------------------------------
    class CityAdapter extends BaseAdapter{
        /**
         * Refers to the selected province's own City list, so toggles change the shared model
         * directly rather than a copy.
         */
        private List<City> city;
        /**
         * Index of that province, reported back through citySelect so the activity can update its
         * flag.
         */
        private int provinceIndex;
        private CitySelectCallBack citySelectCallBack;

        /**
         * Called on the first load and on each province tap. It swaps the list in place and
         * redraws.
         */
        private void setData(int provinceIndex, List<City> city){
            this.city = city;
            this.provinceIndex = provinceIndex;
            notifyDataSetChanged();
        }

        public CityAdapter(CitySelectCallBack citySelectCallBack) {
            this.citySelectCallBack = citySelectCallBack;
        }

        @Override
        public int getCount() {
            return city.size();
        }

        @Override
        public Object getItem(int position) {
            return city.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused. Each row's
            // listener captures its own position and City item.
            View view = View.inflate(getApplicationContext(), R.layout.city_select_province_item,null);
            RelativeLayout rl_city_select_item=view.findViewById(R.id.rl_city_select_item);
            rl_city_select_item.setBackgroundColor(Color.parseColor("#FFF5F6F7"));
            TextView tv_city_select_name = view.findViewById(R.id.tv_city_select_name);
            ImageView iv_city_select_icon = view.findViewById(R.id.iv_city_select_icon);
            City cityItem = city.get(position);
            tv_city_select_name.setText(cityItem.getSCityName());
            // The chosen icon is only set here; unchosen rows keep the layout's default image.
            if(cityItem.getIschoose()){
                iv_city_select_icon.setImageResource(R.mipmap.icon_city_select);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped entry is toggled first; the branches below decide how the change
                    // spreads.
                    cityItem.setIschoose(!cityItem.getIschoose());
                    // Outside the nationwide province, tapping entry 0 copies its new state to
                    // every city. Tapping any other city recomputes entry 0 as "all real cities
                    // chosen". The province then counts as chosen when at least one real city is.
                    if(proviceSelectIndex!=0){//非全国
                        if(position==0){//点击全市按钮
                            setAllSelectedStatus(cityItem.getIschoose());
                        }else{
                            if(isAllSelect(city)){
                                city.get(0).setIschoose(true);
                            }else{
                                city.get(0).setIschoose(false);
                            }
                        }
                        citySelectCallBack.citySelect(provinceIndex,!isAllUnSelect(city));
                    }else {
                        // In the nationwide list, any tap selects or clears everything according
                        // to the tapped entry's new state.
                        citySelectCallBack.allCitySelect(cityItem.getIschoose());
                    }
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        private void setAllSelectedStatus(boolean ischoose){
            for(City cityItem:city){
                cityItem.setIschoose(ischoose);
            }
        }

        /**
         * Both checks start at 1 to ignore the whole-province entry, and each call site passes
         * this adapter's own list. With no real cities, both return true.
         */
        private boolean isAllUnSelect(List<City> cities){
            boolean isUnAllSelected = true;
            for(int i=1;i<cities.size();i++) {
                if(city.get(i).getIschoose()){
                    isUnAllSelected = false;
                    break;
                }
            }
            return isUnAllSelected;
        }

        private boolean isAllSelect(List<City> cities){
            boolean isAllSeleted = true;
            for(int i=1;i<cities.size();i++) {
                if(!city.get(i).getIschoose()){
                    isAllSeleted = false;
                    break;
                }
            }
            return isAllSeleted;
        }
    }

    /**
     * Lets CityAdapter report changes to the activity, which updates the province flags, the
     * nationwide flags and the count label.
     */
    interface CitySelectCallBack{
        public void citySelect(int position,boolean ischoose);
        public void allCitySelect(boolean isAllSelect);
    }
//----------------------------------------------Provice----------------------------------------------------
    class ProviceAdapter extends BaseAdapter{
        /**
         * Set to the full province list from the response, nationwide entry at 0 included.
         */
        private List<Allcity> allcity;

        private void setData(List<Allcity> allcity){
            this.allcity = allcity;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return allcity.size();
        }

        @Override
        public Object getItem(int position) {
            return allcity.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getApplicationContext(), R.layout.city_select_province_item,null);
            RelativeLayout rl_city_select_item=view.findViewById(R.id.rl_city_select_item);
            TextView tv_city_select_name = view.findViewById(R.id.tv_city_select_name);
            ImageView iv_city_select_icon = view.findViewById(R.id.iv_city_select_icon);
            // Province rows reuse the city row layout but hide its check icon. Selection is shown
            // by text colour instead.
            iv_city_select_icon.setVisibility(View.GONE);
            Allcity proItem = allcity.get(position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the province already shown does nothing. Otherwise the right list
                    // switches to that province's cities, and redrawing moves the highlight.
                    if(proviceSelectIndex==position){
                        return;
                    }
                    proviceSelectIndex = position;
                    cityAdapter.setData(position,proItem.getCity());
                    notifyDataSetChanged();
                }
            });
            // The highlighted background marks the province whose cities are shown. Blue text
            // marks a province with any city chosen.
            if(proviceSelectIndex==position) {
                rl_city_select_item.setBackgroundColor(Color.parseColor("#FFF5F6F7"));
            }
            if(proItem.getIschoose()) {
                tv_city_select_name.setTextColor(Color.parseColor("#167FE5"));
            }
            tv_city_select_name.setText(proItem.getSProName());
            return view;
        }
    }

}
