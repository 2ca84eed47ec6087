/*
 * Walks the user through a three-step car choice inside one activity: brand, then series, then
 * model, swapping fragments in a single container. Each fragment reports its choice by posting a
 * DataMap on the default EventBus. onEventHandle stores that choice and either moves to the next
 * page or ends the activity with a result under "car_info". The back button and the hardware back
 * key set goingBack and step one page down, so showPage removes the fragments of later pages
 * instead of hiding them. currentPage and the three fragment fields are state shared by showPage,
 * removeLaterFragments and the handlers.
 */
package com.telvavan.app.module.customerrelations.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseActivity;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarInfoBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectCarModelActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private FragmentManager fragmentManager;

    private FragmentCarBrand brandFragment;
    private FragmentCarSeries seriesFragment;
    private FragmentCarModel modelFragment;

    private CarBrandBean selectedBrand;
    private CarSeriesBean selectedSeries;
    private CarModelBean selectedModel;
    /**
     * Index of the page on screen: 0 is brand, 1 is series and 2 is model.
     */
    private int currentPage;

    // true while navigating back, so fragments of later pages get removed instead of hidden
    private boolean goingBack=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_model);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.hint_select_car_model);
        fragmentManager=getSupportFragmentManager();
        currentPage=0;
        showPage(currentPage);
    }


    /**
     * Builds one transaction that clears the other pages, creates the target page's fragment if
     * needed, shows it and sets the title. Page 1 needs selectedBrand and page 2 needs
     * selectedSeries to be set already, since their ids seed the new fragment.
     */
    private void showPage(int page){
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Must be set before removeLaterFragments runs, because that method keys on the page being
        // shown. For example, going back from page 2 to page 1 removes only the model fragment.
        this.currentPage=page;
        if (goingBack){
            removeLaterFragments(transaction);
        }else {
            hideFragments(transaction);
        }
        switch (page){
            case 0:
                // An existing fragment is reused. After a back step the later fragments were
                // nulled, so a new upstream choice gets a freshly built list.
                if (brandFragment==null){
                    // The staff unit id extra defaults to 0 when it is absent.
                    brandFragment=FragmentCarBrand.newInstance(getIntent().getLongExtra("STAFF_UNIT_ID",0l));
                    transaction.add(R.id.fragment_contains,brandFragment);
                }
                transaction.show(brandFragment);
                tvTitle.setText(R.string.title_select_car_brand);
                break;
            case 1:
                if (seriesFragment==null){
                    seriesFragment=FragmentCarSeries.newInstance(selectedBrand.getId());
                    transaction.add(R.id.fragment_contains,seriesFragment);
                }
                transaction.show(seriesFragment);
                tvTitle.setText(R.string.title_select_car_series);
                break;
            case 2:
                if (modelFragment==null){
                    modelFragment=FragmentCarModel.newInstance(selectedSeries.getId());
                    transaction.add(R.id.fragment_contains,modelFragment);
                }
                transaction.show(modelFragment);
                tvTitle.setText(R.string.title_select_car_model);
                break;
        }
        // Every page change is pushed on the fragment back stack. commitAllowingStateLoss does not
        // throw when called after the activity has saved its state.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Used on forward steps, so earlier pages keep their state for a later back step.
     */
    private void hideFragments(FragmentTransaction transaction){
        if (brandFragment!=null){
            transaction.hide(brandFragment);
        }
        if (seriesFragment!=null){
            transaction.hide(seriesFragment);
        }
        if (modelFragment!=null){
            transaction.hide(modelFragment);
        }
    }

    // drops the fragments of the pages after the current one
    private void removeLaterFragments(FragmentTransaction transaction){
        // Page 2 has no later page, so nothing is removed. Nulling the fields makes showPage
        // create new fragments on the next forward step.
        switch (currentPage){
            case 0:
                if (seriesFragment!=null){ transaction.remove(seriesFragment); seriesFragment=null;}
                if (modelFragment!=null){ transaction.remove(modelFragment); modelFragment=null;}
                break;
            case 1:
                if (modelFragment!=null){ transaction.remove(modelFragment);modelFragment=null;}
                break;
            case 2: break;
        }
    }



    @Subscribe
    public void onEventHandle(DataMap dataMap) {
        // Any fragment event counts as a forward step, so the next showPage hides pages rather
        // than removing them.
        goingBack=false;
        if (dataMap.getName().equals("ACTION_GET_CAR_BRAND")) {
            selectedBrand=(CarBrandBean)dataMap.getObject("carBrand");
            showPage(1);
        } else if (dataMap.getName().equals("ACTION_GET_CAR_SERIES")) {
            selectedSeries=(CarSeriesBean)dataMap.getObject("carSeries");
            // A missing result_code extra, or a value of 1, goes on to the model page. Any other
            // value finishes here with brand and series only, and with model and color left empty.
            if (getIntent().getIntExtra("result_code", 1) == 1) {
                showPage(2);
            } else {
                Intent intent = new Intent();
                CarInfoBean bean = new CarInfoBean();
                bean.setCarBrand(selectedBrand.getName());
                bean.setCarBrandId(selectedBrand.getId());
                bean.setCarSeries(selectedSeries.getName());
                bean.setCarSeriesId(selectedSeries.getId());
                bean.setCarModel("");
                bean.setCarColor("");
                intent.putExtra("car_info", bean);
                // This branch runs only when the extra is present and is not 1, so the default of
                // 0 is not reached here.
                setResult(getIntent().getIntExtra("result_code", 0), intent);
                finish();
            }

        } else if (dataMap.getName().equals("ACTION_GET_CAR_MODEL")) {
            selectedModel=(CarModelBean)dataMap.getObject("carModel");
            Intent intent=new Intent();
            // The model step returns the CarModelBean itself, under the same key as the
            // series-only result.
            intent.putExtra("car_info",selectedModel);
            setResult(getIntent().getIntExtra("result_code",0),intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // On page 0 the activity closes. Otherwise it steps one page down, with the later
        // fragments removed.
        goingBack=true;
        if(currentPage==0)
            finish();
        else if(currentPage==1)
            showPage(0);
        else if(currentPage==2)
            showPage(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the first press, so it runs the same page logic as the back
        // button instead of the default back handling. Repeated events from a held key go to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            goingBack=true;
            if(currentPage==0)
                finish();
            else if(currentPage==1)
            showPage(0);
            else if(currentPage==2)
            showPage(1);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
