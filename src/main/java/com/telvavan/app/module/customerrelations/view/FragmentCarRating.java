/*
 * First step of the test drive rating. It shows the tested car's brand, series, model and color
 * above a list of car items that are each rated with stars. When its view is created it sets up
 * the list and asks its own presenter for comment items, and onCommentsLoaded fills the list with
 * the type 1 items. Star changes write the score into the matching CommentItemBean, and
 * FinishTestDriveActivity reads the list through getValidatedComments before moving on.
 */
package com.telvavan.app.module.customerrelations.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.telvavan.app.listener.OnAlphaChangedListener;
import com.telvavan.app.module.customerrelations.FinishTestDriveContract;
import com.telvavan.app.module.customerrelations.FinishTestDrivePresenterImpl;
import com.telvavan.app.module.customerrelations.adapter.CustomerRatingAdapter;
import com.telvavan.app.module.customerrelations.bean.CommentItemBean;
import com.telvavan.app.module.customerrelations.bean.VisitRecordBean;
import com.telvavan.app.widget.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 试乘试驾-车辆评价
 */
public class FragmentCarRating extends BaseFragment implements FinishTestDriveContract.FinishTestDriveView {
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.rv_car_rating)
    RecyclerView rvCarRating;
    /**
     * Created in setupRecyclerView; both loaded items and star changes land in this list.
     */
    private List<CommentItemBean> comments;
    private VisitRecordBean visitRecord;
    Unbinder binder;
    CustomerRatingAdapter adapter;

    /**
     * Returns the live list only when every item has a score above 0, and null otherwise; for
     * example, scores 4, 5, 0 give null. An empty list, as before items load, passes and is
     * returned as it is.
     */
    public List<CommentItemBean> getValidatedComments() {
        List<CommentItemBean> adaperCommnents = comments;
        for (CommentItemBean bean : adaperCommnents) {
            if (bean.getScore() <= 0) return null;
        }
        return adaperCommnents;
    }

    public static FragmentCarRating newInstance(VisitRecordBean recordBean) {
        FragmentCarRating fragment = new FragmentCarRating();
        Bundle args = new Bundle();
        args.putSerializable("recordBean", recordBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            visitRecord = (VisitRecordBean) getArguments().getSerializable("recordBean");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_car_rating, container, false);
        binder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Without a visit record the car model text is left as the layout defines it.
        if (visitRecord != null) {
            tvCarModel.setText(getString(R.string.title_car_model, getString(R.string.text_car_info, visitRecord.getTestCarBrand(),
                    visitRecord.getTestCarSeries(), visitRecord.getTestCarModel(), visitRecord.getTestCarColor())));
        }
        // The list must exist before loadCommentItems, because onCommentsLoaded clears and refills
        // comments and would fail on a null field.
        setupRecyclerView();
        FinishTestDrivePresenterImpl presenter = new FinishTestDrivePresenterImpl(this, context);
        presenter.loadCommentItems();
    }

    private void setupRecyclerView() {
        rvCarRating.addItemDecoration(new RecyclerViewDecoration(getContext(), 0));
        rvCarRating.setHasFixedSize(true);
        rvCarRating.setNestedScrollingEnabled(false);
        rvCarRating.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CustomerRatingAdapter(context);
        adapter.setOnStarChangeListener(new OnAlphaChangedListener() {
            @Override
            public void onAlphaChanged(float score, int position) {
                // The float star value is cut to an int: 3.5 becomes 3, and 0.5 becomes 0, which
                // getValidatedComments treats as unrated.
                comments.get(position).setScore((int) score);

            }
        });
        comments = new ArrayList<>();
        adapter.setData(comments);
        rvCarRating.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the view is destroyed.
        binder.unbind();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCommentsLoaded(int type, List<CommentItemBean> itemBeans) {
        // type 1 carries the car rating items
        if (type == 1 && itemBeans != null) {
            // Replaces the whole list, so any scores set before a reload are lost.
            comments.clear();
            comments.addAll(itemBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToSuccess(long endDate) {

    }
}
