/*
 * Shows one project's budget broken down by responsible person. onCreate reads the serialized
 * "userInfo" extra and requests getProjectUserInfo with user id 0. The shared listener then fills
 * the summary texts, the ratio chart, the dated expense list and a name picker from the reply.
 * Picking a name sends the same request for that person's user id, and its reply redraws the
 * screen through the same listener. The expend-order row forwards the last reply's project data to
 * the order list screen.
 */
package com.caltazo.session.TotalAccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltazo.session.BaseActivity;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoParam;
import com.caltazo.session.Model.RequestModel.getProjectUserInfo.getProjectUserInfoRequest;
import com.caltazo.session.Model.ResponseModel.Login.NResult;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.Data;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.ProuserinfoLog;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.UserDataInfo;
import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.getProjectUserInfoModel;
import com.caltazo.session.R;
import com.caltazo.session.util.LogUtils;
import com.caltazo.session.util.Net.Api;
import com.caltazo.session.util.Net.NetUtil;
import com.caltazo.session.util.StateToast;
import com.caltazo.session.view.TotalAccountCirclePercentView;
import com.excellence.retrofit.interfaces.IListener;

import java.util.ArrayList;
import java.util.List;

public class ResponsibleManActivity extends BaseActivity {
    @BindView( R.id.ll_resp_man_list )
    LinearLayout ll_resp_man_list;

    @BindView( R.id.tv_personal_detail_name )
    TextView tv_personal_detail_name;

    @BindView( R.id.tv_personal_detail_surplusPrice )
    TextView tv_personal_detail_surplusPrice;

    @BindView( R.id.tv_personal_detail_budgetPrice )
    TextView tv_personal_detail_budgetPrice;

    @BindView( R.id.tv_personal_detail_lockOrderPrice )
    TextView tv_personal_detail_lockOrderPrice;

    @BindView( R.id.tv_personal_detail_proportion )
    TextView tv_personal_detail_proportion;

    @BindView( R.id.tv_personal_detail_count )
    TextView tv_personal_detail_count;

    @BindView( R.id.cv_total_account_chart )
    TotalAccountCirclePercentView cv_total_account_chart;

    @BindView( R.id.iv_personal_detail_name_toggle )
    ImageView iv_personal_detail_name_toggle;

    @BindView( R.id.rl_total_account_expend_order )
    RelativeLayout rl_total_account_expend_order;

    /**
     * Rebuilt from scratch after each reply with error code 0, so the picker always lists the
     * people from the latest successful reply.
     */
    private OptionsPickerView pvOptions;
    /**
     * Comes from the launching intent and supplies the project id for every request; it is also
     * passed on unchanged to the order list screen.
     */
    private NResult UserInfo;
    /**
     * Last parsed reply, kept so the expend-order tap can forward its project data.
     */
    private getProjectUserInfoModel dataModel;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContent( R.layout.activity_responsible_man );
        // Must be assigned before the request on the next lines, because getProjectUserInfo reads
        // the project id from it.
        UserInfo = (NResult) getIntent().getSerializableExtra( "userInfo" );

        setTitle( "责任人明细" );

        // The first load passes user id 0 instead of an id taken from the picker list.
        getProjectUserInfo( 0 );

        iv_personal_detail_name_toggle.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                // pvOptions is assigned only in initOptionPicker, which runs only after a response
                // with error code 0; until then the tap does nothing.
                if ( pvOptions != null ) {
                    pvOptions.show();
                }
            }
        } );

        rl_total_account_expend_order.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                Intent intent = new Intent( ResponsibleManActivity.this, TotalAccountOrderListActivity.class );
                intent.putExtra( "userInfo",UserInfo );
                // dataModel holds whichever response was parsed last, so the order list opens for
                // that response's project data. Before any reply, or after one with no result, the
                // tap does nothing.
                if ( dataModel == null || dataModel.getNResult() == null ) {
                    return;
                }
                intent.putExtra( "projectData",dataModel.getNResult().getProjectData() );
                intent.putExtra( "roleType",2 );
                startActivity(intent);
            }
        } );
    }

    /**
     * Every request in this screen reports here, so each reply overwrites dataModel and redraws
     * the screen, whether it came from the first load or from a picker choice.
     */
    private IListener< String > projectUserInfoIListener = new IListener< String >() {
        @Override
        public void onSuccess( String s ) {
            LogUtils.d( "", "责任人明细---" + s );
            // Overwritten even when the error code is nonzero, so after an error reply the
            // expend-order tap uses that reply, or returns early if it has no result.
            dataModel = JSONObject.parseObject( s, getProjectUserInfoModel.class );

            if ( dataModel.getNErrCode() == 0 ) {
                tv_personal_detail_name.setText( "当前责任人：" + dataModel.getNResult().getProjectData().getUser_realname() );
                tv_personal_detail_surplusPrice.setText( "¥" + dataModel.getNResult().getProjectData().getSurplusPrice() );
                tv_personal_detail_budgetPrice.setText( "¥" + dataModel.getNResult().getProjectData().getBudgetPrice() );
                tv_personal_detail_lockOrderPrice.setText( "¥" + dataModel.getNResult().getProjectData().getLockOrderPrice() );
                tv_personal_detail_count.setText( dataModel.getNResult().getProjectData().getCount() + "单" );

                initList( dataModel.getNResult().getProuserinfoLog() );
                initOptionPicker( dataModel.getNResult().getUserDataInfo() );

                // The proportion goes through toString and is then parsed. For example, 0.5 shows
                // as "50.0%" and gives the chart 50; the int cast drops any fractional percent.
                Double proportion = Double.parseDouble( dataModel.getNResult().getProjectData().getProportion().toString() );
                tv_personal_detail_proportion.setText( ( proportion * 100 ) + "%" );
                cv_total_account_chart.startView( ( int ) ( proportion * 100 ), "#167FE5" );
            } else {
                StateToast.showLong( dataModel.getNDescription() );
            }
        }

        @Override
        public void onError( Throwable throwable ) {
            // Only a toast is shown; dataModel and the views keep their previous reply.
            StateToast.showShort("请求失败，请检查网络");
        }
    };

    /**
     * Names are added in list order, so the picker index options1 selects the same entry in
     * userDataInfoList. Only one picker column is filled.
     */
    private void initOptionPicker( List< UserDataInfo > userDataInfoList ) {
        final ArrayList< String > optionsItems = new ArrayList<>();
        for ( UserDataInfo item : userDataInfoList ) {
            optionsItems.add( item.getUser_realname() );
        }
        pvOptions = new OptionsPickerBuilder( this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect( int options1, int option2, int options3, View v ) {
                //返回的分别是三个级别的选中位置
                tv_personal_detail_name.setText( "当前责任人：" + optionsItems.get( options1 ) );
                int UserId = userDataInfoList.get( options1 ).getUser_id();
                getProjectUserInfo( UserId );
            }
        } ).setOptionsSelectChangeListener( new OnOptionsSelectChangeListener() {
            // Left empty, so scrolling the wheel sends nothing; only a confirmed selection
            // triggers a request.
            @Override
            public void onOptionsSelectChanged( int options1, int options2, int options3 ) {

            }
        } )
                .build();
        pvOptions.setPicker( optionsItems );
    }

    /**
     * Each call posts a fresh request with this screen's project id, and every reply goes to
     * projectUserInfoIListener. If several requests are in flight, whichever reply arrives last
     * decides what the screen shows.
     */
    private void getProjectUserInfo( int UserId ) {
        getProjectUserInfoRequest request = new getProjectUserInfoRequest();
        getProjectUserInfoParam param = new getProjectUserInfoParam();
        param.setProjectid( UserInfo.getProjectid() );
        param.setUser_id( UserId );
        request.setParam( param );
        request.setType( "getProjectUserInfo" );
        NetUtil.postJson( this, Api.actApiPort, request, projectUserInfoIListener );
    }

    private void initList( List< ProuserinfoLog > prouserinfoLogList ) {
        // Clearing first makes each reply replace the list rather than append to it.
        ll_resp_man_list.removeAllViews();
        // Each log entry becomes one date block with one row per Data item. For example, two dates
        // with 3 and 1 items give 2 blocks and 4 rows.
        for ( int i = 0; i < prouserinfoLogList.size(); i++ ) {
            View v_layout = View.inflate( getApplicationContext(), R.layout.p_expend_list_item, null );
            LinearLayout ll_item = v_layout.findViewById( R.id.p_expend_list_item_d );
            TextView tv_date = v_layout.findViewById( R.id.tv_personal_detail_date );
            tv_date.setText( prouserinfoLogList.get( i ).getDate() );

            List< Data > DataList = prouserinfoLogList.get( i ).getList();
            // Drops any children the inflated item layout brings, so the block holds only data
            // rows.
            ll_item.removeAllViews();
            for ( int j = 0; j < DataList.size(); j++ ) {
                View v_item = View.inflate( getApplicationContext(), R.layout.responsible_man_list_item, null );
                TextView tv_list_item_name = v_item.findViewById( R.id.tv_personal_detail_option_name );
                TextView tv_list_item_money = v_item.findViewById( R.id.tv_personal_detail_option_price );
                tv_list_item_name.setText( DataList.get( j ).getTitle() );
                tv_list_item_money.setText( "¥" + DataList.get( j ).getXbudgetPrice() );
                ll_item.addView( v_item );
            }
            ll_resp_man_list.addView( v_layout );
        }
    }

}
