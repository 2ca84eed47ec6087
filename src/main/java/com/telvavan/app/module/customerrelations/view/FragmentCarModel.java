/*
 * Lists the car models of one series and broadcasts the model the user taps. newInstance stores
 * carSeriesId in the arguments, onCreate reads it back, and onCreateView binds the layout and runs
 * initData. initData builds the recycler view over the models list, then asks a CarSelectPresenter
 * for the models of that series in the current user's business unit. showCarModels refills the
 * list or shows the no-result label. A tap posts a DataMap tagged ACTION_GET_CAR_MODEL on the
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
import com.telvavan.app.module.customerrelations.adapter.CarModelAdapter;
import com.telvavan.app.module.customerrelations.contract.CarSelectionContract;
import com.telvavan.app.module.customerrelations.presenter.CarSelectPresenter;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragmentCarModel extends BaseFragment implements CarSelectionContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView rvCarModel;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    Unbinder unbinder;

    private String carSeriesId;

    private CarSelectionContract.Presenter presenter;
    private CarModelAdapter adapter;
    /**
     * The list passed to the adapter and read by the click handler; showCarModels refills it in
     * place.
     */
    private List<CarModelBean> models;

    /**
     * Factory that stores carSeriesId under the key onCreate reads; arguments survive the
     * framework recreating the fragment.
     */
    public static FragmentCarModel newInstance(String carSeriesId) {
        FragmentCarModel fragment = new FragmentCarModel();
        Bundle args = new Bundle();
        args.putString("carSeriesId", carSeriesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            carSeriesId = getArguments().getString("carSeriesId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_car_model, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData needs the bound rvCarModel, so it runs after bind.
        initData();

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        initRecyclerView();
        //初始化presenter
        presenter = new CarSelectPresenter(this, context);
        // The business unit is read from CacheManager's current user at request time, so a user
        // must already be cached when this view is created.
        presenter.fetchCarModels(carSeriesId,
                CacheManager.getInstance().getCurrentUser().getBusinessUnitId());
    }

    private void initRecyclerView() {
        rvCarModel.addItemDecoration(
                new RecyclerViewDecoration(getContext(), 0));
        //如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvCarModel.setHasFixedSize(true);
        rvCarModel.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CarModelAdapter(context);
        models = new ArrayList<>();
        adapter.setModels(models);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                DataMap dataMap = new DataMap("ACTION_GET_CAR_MODEL");
                // pos is a row index into models: for example, the first row posts models.get(0)
                // under the key carModel.
                dataMap.putObject("carModel", models.get(pos));
                EventBus.getDefault().post(dataMap);
            }
        });
        rvCarModel.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showCarBrands(List<CarBrandBean> carBrands) {
    }

    @Override
    public void showCarSeries(List<CarSeriesBean> carSeries) {
    }

    @Override
    public void showCarModels(List<CarModelBean> carModels) {
        try {
            // A null or empty result shows the label and leaves the previously loaded models in
            // the list.
            if (carModels == null || carModels.size() == 0) {
                tvNoResult.setVisibility(View.VISIBLE);
            } else {
                models.clear();
                models.addAll(carModels);
                adapter.notifyDataSetChanged();
                tvNoResult.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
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
