/*
 * Lists the colors offered for a car and broadcasts the color the user taps. onCreate reads
 * carBrandId from the arguments, and onCreateView binds the shared car-model layout and calls
 * initData. initData sets up the recycler view over the colors list, then asks a
 * CarSelectPresenter for colors, passing this fragment as the contract view. showCarColors either
 * fills the list or shows the no-result label. A tap posts a DataMap tagged ACTION_GET_CAR_COLOR
 * on the default EventBus.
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
import com.telvavan.app.module.customerrelations.adapter.CarColorAdapter;
import com.telvavan.app.module.customerrelations.contract.CarSelectionContract;
import com.telvavan.app.module.customerrelations.presenter.CarSelectPresenter;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.widget.RecyclerViewDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragmentCarColor extends BaseFragment implements CarSelectionContract.View {

    /**
     * Bound from fragment_car_model, the same layout that the model and series fragments inflate.
     */
    @BindView(R.id.recycler_view)
    RecyclerView rvCarModel;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    Unbinder unbinder;

    /**
     * Null when no arguments were supplied or none hold a value under carBrandId; in that case
     * null is passed to fetchCarColors.
     */
    private String carBrandId;

    private CarSelectionContract.Presenter presenter;
    private CarColorAdapter adapter;
    private List<CarColorBean> colors;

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
        // initData runs after binding because initRecyclerView uses rvCarModel.
        initData();

        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // The adapter and the list exist before the fetch, so results can be stored whenever they
        // arrive.
        initRecyclerView();
        //初始化presenter
        presenter = new CarSelectPresenter(this, context);
        presenter.fetchCarColors(carBrandId);
    }

    private void initRecyclerView() {
        rvCarModel.addItemDecoration(
                new RecyclerViewDecoration(getContext(), 0));
        //如果Item够简单，高度是确定的，打开FixSize将提高性能
        rvCarModel.setHasFixedSize(true);
        rvCarModel.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new CarColorAdapter();
        colors = new ArrayList<>();
        // colors is handed to the adapter and read by the click handler, so showCarColors refills
        // it in place rather than replacing it.
        adapter.setBeans(colors);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // post message
                DataMap dataMap = new DataMap("ACTION_GET_CAR_COLOR");
                // pos indexes colors directly: for example, tapping the third row posts
                // colors.get(2) under the key carColor.
                dataMap.putObject("carColor", colors.get(pos));
                EventBus.getDefault().post(dataMap);
            }
        });
        rvCarModel.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, tvNoResult and rvCarModel are null, which showCarColors checks for before
        // touching the label.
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
    }

    @Override
    public void showCarColors(List<CarColorBean> carColors) {
        if (tvNoResult == null) {
            // The view is gone (bindings released in onDestroyView), so there is nothing to show.
            return;
        }
        // A null or empty result shows the no-result label but keeps the earlier colors. For
        // example, after three colors were shown, an empty result leaves those three rows in the
        // list with the label visible.
        if (carColors == null || carColors.size() == 0) {
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            colors.clear();
            colors.addAll(carColors);
            adapter.notifyDataSetChanged();
            tvNoResult.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String msg) {
        // Reports presenter errors as a short toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
