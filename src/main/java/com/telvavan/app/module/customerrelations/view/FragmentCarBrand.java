/*
 * Shows car brands in an alphabet-indexed list and broadcasts the brand the user taps. onCreate
 * reads unitId from the arguments, and onCreateView binds the views and runs initData. initData
 * sets up the indexable layout with an adapter over the brands list, then asks a
 * CarSelectPresenter to load brands, passing this fragment as the contract view. showCarBrands
 * refills brands and refreshes the adapter. A tap posts a DataMap tagged ACTION_GET_CAR_BRAND on
 * the default EventBus for whatever subscriber handles the selection.
 */
package com.telvavan.app.module.customerrelations.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.customerrelations.adapter.CarBrandIndexAdapter;
import com.telvavan.app.module.customerrelations.contract.CarSelectionContract;
import com.telvavan.app.module.customerrelations.presenter.CarSelectPresenter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.ClearEditText;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class FragmentCarBrand extends BaseFragment implements CarSelectionContract.View {

    @BindView(R.id.edt_search)
    ClearEditText edtSearch;
    @BindView(R.id.rv_car_brand)
    RecyclerView rvCarBrand;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    Unbinder unbinder;

    private CarSelectPresenter presenter;
    /**
     * Read from the arguments in onCreate; stays 0 when the fragment was created without
     * arguments.
     */
    private long unitId;
    CarBrandIndexAdapter adapter;
    /**
     * The list passed to setDatas and read by the click handler. showCarBrands refills it in place
     * rather than replacing the field, so the object handed to the adapter is the one that
     * changes.
     */
    private List<CarBrandBean> brands;

    /**
     * Factory that stores unitId under the key onCreate reads; arguments survive the framework
     * recreating the fragment, unlike constructor values.
     */
    public static FragmentCarBrand newInstance(long unitId) {
        FragmentCarBrand fragment = new FragmentCarBrand();
        Bundle args = new Bundle();
        args.putLong("unitId", unitId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unitId = getArguments().getLong("unitId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_car_brand, container, false);
        // Binding must come before initData, which uses indexableLayout.
        unbinder = ButterKnife.bind(this, view);
        initData();

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and the adapter are built before the load request, so brands exists by the time
        // results are delivered.
        initIndexableLayout();
        //初始化presenter
        presenter = new CarSelectPresenter(this, context);
        // When unitId is 0 the first argument is -1; otherwise it is 0. unitId itself is passed
        // unchanged.
        presenter.loadCarBrands(0 == unitId ? -1 : 0, unitId);
    }
    private void initIndexableLayout() {
        // register the city dictionary used for pinyin-based indexing
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(context)));
        indexableLayout.getRecyclerView().addItemDecoration(new RecyclerViewDecoration(getContext(), 0));
        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        indexableLayout.setCompareMode(0);

        adapter = new CarBrandIndexAdapter(context);
        brands = new ArrayList<>();
        adapter.setDatas(brands);
        // The index callback is empty, so nothing runs when the adapter finishes grouping the
        // entries.
        adapter.setDatas(brands, new IndexableAdapter.IndexCallback<CarBrandBean>() {
            @Override
            public void onFinished(List<EntityWrapper<CarBrandBean>> list) {

            }
        });

        indexableLayout.setOverlayStyle_Center();

        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarBrandBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CarBrandBean entity) {
                // Negative original positions do not index into brands, so those taps are ignored.
                // Otherwise originalPosition is the entry's place in brands: for example, 2 picks
                // brands.get(2) wherever that row sits after grouping by index letter.
                if (originalPosition >= 0) {
                    // Subscribers tell this event apart by its action string and read the brand
                    // under the key carBrand.
                    DataMap dataMap = new DataMap("ACTION_GET_CAR_BRAND");
                    dataMap.putObject("carBrand", brands.get(originalPosition));
                    EventBus.getDefault().post(dataMap);
                }
            }
        });

        // Taps on index title rows are accepted but do nothing.
        adapter.setOnItemTitleClickListener(new IndexableAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(View v, int currentPosition, String indexTitle) {
            }
        });

        indexableLayout.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; edtSearch, rvCarBrand and indexableLayout are null afterwards.
        // showCarBrands touches only brands and the adapter, so it does not use them.
        unbinder.unbind();
    }

    @Override
    public void showCarBrands(List<CarBrandBean> carBrands) {
        // A null result leaves the current list untouched, while an empty result clears it,
        // because clear runs before addAll adds nothing.
        if (carBrands != null) {
            brands.clear();
            brands.addAll(carBrands);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String msg) {
        // Reports presenter errors as a short toast using the fragment's context.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCarSeries(List<CarSeriesBean> carSeries) {

    }

    @Override
    public void showCarModels(List<CarModelBean> carModels) {

    }

    @Override
    public void showCarColors(List<CarColorBean> carColors) {

    }
}
