/*
 * Lists the series of one car brand and broadcasts the series the user taps. newInstance puts
 * carBrandId in the arguments and onCreate reads it back. onCreateView inflates the shared
 * fragment_car_model layout, binds it and runs initData, which builds the recycler view over the
 * series list before asking a CarSelectPresenter for that brand's series. showCarSeries fills the
 * list or shows the no-result label. A tap posts a DataMap tagged ACTION_GET_CAR_SERIES on the
 * default EventBus.
 */
package com.telvavan.app.module.customerrelations.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.listener.OnItemClickListener;
import com.telvavan.app.module.common.bean.CarBrandBean;
import com.telvavan.app.module.common.bean.CarColorBean;
import com.telvavan.app.module.common.bean.CarModelBean;
import com.telvavan.app.module.common.bean.CarSeriesBean;
import com.telvavan.app.module.customerrelations.adapter.CarSeriesAdapter;
import com.telvavan.app.module.customerrelations.contract.CarSelectionContract;
import com.telvavan.app.module.customerrelations.presenter.CarSelectPresenter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragmentCarSeries extends BaseFragment implements CarSelectionContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView rvCarSeries;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    Unbinder unbinder;

    private String carBrandId;


    private CarSelectionContract.Presenter presenter;
    private CarSeriesAdapter adapter;
    /**
     * The list passed to the adapter and indexed by the click handler; showCarSeries refills it in
     * place.
     */
    private List<CarSeriesBean> series;


    /**
     * Factory storing carBrandId under the key onCreate reads back; arguments survive the
     * framework recreating the fragment.
     */
    public static FragmentCarSeries newInstance(String carBrandId) {
        FragmentCarSeries fragment = new FragmentCarSeries();
        Bundle args = new Bundle();
        args.putString("carBrandId", carBrandId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carBrandId = getArguments().getString("carBrandId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_car_model, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Binding must come before initData, because initRecyclerView uses rvCarSeries.
        initData();

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        initRecyclerView();
        //初始化presenter
        presenter = new CarSelectPresenter(this, context);
        // Requested only after the adapter and the list exist, so delivered results have somewhere
        // to go; carBrandId is null if the fragment had no arguments.
        presenter.fetchCarSeries(carBrandId);
    }

    private void initRecyclerView() {
        rvCarSeries.addItemDecoration(
                new RecyclerViewDecoration(getContext(), 0));
        //如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvCarSeries.setHasFixedSize(true);
        rvCarSeries.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CarSeriesAdapter(context);
        series = new ArrayList<>();
        adapter.setSeriesList(series);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // post message
                DataMap dataMap = new DataMap("ACTION_GET_CAR_SERIES");
                // pos indexes series directly: for example, tapping the second row posts
                // series.get(1) under the key carSeries.
                dataMap.putObject("carSeries", series.get(pos));
                EventBus.getDefault().post(dataMap);
            }
        });
        rvCarSeries.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views become null here, so a later showCarSeries ends up in its NullPointerException
        // handler.
        unbinder.unbind();
    }

    @Override
    public void showCarBrands(List<CarBrandBean> carBrands) {
    }

    @Override
    public void showCarSeries(List<CarSeriesBean> carSeries) {
        try {
            // An empty result shows the label and keeps the earlier rows. A null result throws at
            // size() before anything changes and is handled below.
            if (carSeries.size() == 0) {
                tvNoResult.setVisibility(View.VISIBLE);
            } else {
                series.clear();
                series.addAll(carSeries);
                adapter.notifyDataSetChanged();
                tvNoResult.setVisibility(View.GONE);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void showCarModels(List<CarModelBean> carModels) {
    }

    @Override
    public void showCarColors(List<CarColorBean> carColors) {
    }

    @Override
    public void showError(String msg) {
        // Reports presenter errors as a short toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
