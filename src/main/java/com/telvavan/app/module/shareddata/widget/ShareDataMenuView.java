/*
 * Implements a filter bar that lets the user pick one article type from a popup grid, confirm it,
 * and report the chosen type id to a listener. Tapping the select button toggles a PopupWindow
 * under the bar. The popup holds a two-column list of types, a confirm button, a reset button and
 * a mask that closes it. pendingIndex follows checks in the grid while the popup is open.
 * confirmedIndex takes that value on confirm, and selectedTypeId keeps the confirmed id so checks
 * can be restored when the popup reopens or the list is replaced. hidePopup and showPopup restyle
 * the bar for the closed and open states.
 */
package com.telvavan.app.module.shareddata.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.app.R;
import com.telvavan.app.listener.ToggleListener;
import com.telvavan.app.module.shareddata.adapter.ArticleTypeAdapter;
import com.telvavan.app.module.shareddata.bean.ArticleTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ShareDataMenuView extends LinearLayout {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_select_type)
    LinearLayout btnSelectType;
    @BindView(R.id.layout_select_type)
    LinearLayout layoutSelectType;
    @BindView(R.id.layout_menu_view)
    RelativeLayout layoutMenuView;
    @BindView(R.id.view_line)
    View viewLine;
    private Context context;
    private View rootView;
    private PopupWindow popupWindow;
    private List<ArticleTypeBean> dataList;
    private RecyclerView typeRecyclerView;
    private ArticleTypeAdapter typeAdapter;
    /**
     * A value of -1 means no type is confirmed, and the bar then shows the generic filter label.
     */
    private int confirmedIndex = -1;  //当前确定选择的索引
    private int pendingIndex = -1;  //当前选择中,未确定的索引
    /**
     * Id of the confirmed type: null until the first confirm, then the chosen id, or an empty
     * string when the user confirmed with nothing checked. Beans are re-checked by comparing their
     * ids to it.
     */
    private String selectedTypeId;
    private OnMenuItemSelectedListener onItemSelectedListener;
    private OnMenuClickListener onMenuClickListener;

    public ShareDataMenuView(Context context) {
        this(context, null);
    }

    public ShareDataMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareDataMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates the menu layout as children of this view, which must happen before
        // ButterKnife.bind so the bound ids exist.
        rootView = inflate(context, R.layout.menu_share_data, this);
        ButterKnife.bind(this, rootView);
        setupViews();
    }

    private void setupViews() {

    }

    @OnClick(R.id.btn_select_type)
    public void onViewClicked() {
        // The same button both opens and closes the popup, depending on whether it is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            hidePopup();
        } else {
            showPopup();
        }
    }

    private void hidePopup() {
        // The divider is hidden even when the popup was not showing. The restyling below runs only
        // if it actually closes.
        viewLine.setVisibility(View.GONE);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            layoutSelectType.setBackground(null);
            // Closed state: with a confirmed type the button uses the confirm background with
            // white text and no arrow. With none it uses the gray outline, the filter label, gray
            // text and the arrow icon.
            btnSelectType.setBackgroundResource(confirmedIndex != -1
                    ? R.drawable.btn_confirm_normal
                    : R.drawable.bg_gray_stroke_btn);
            ivIcon.setBackgroundResource(R.mipmap.icon_open);
            ivIcon.setVisibility(confirmedIndex == -1 ? View.VISIBLE : View.GONE);
            tvType.setText(confirmedIndex != -1 ? dataList.get(confirmedIndex).getName() : context.getString(R.string.filter));
            tvType.setTextColor(confirmedIndex == -1 ? 0xFF666666 : 0xFFFFFFFF);
        }
    }

    private void showPopup() {
        View view = View.inflate(context, R.layout.pw_share_data_menu, null);
        // The popup and its list are built once on first open and reused afterwards, so the
        // listeners below are attached only once.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The popup neither takes focus nor closes on outside touches; the mask view inside
            // its layout is what closes it.
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.pop_anim);
            typeRecyclerView = (RecyclerView) view.findViewById(R.id.rv_type);
            setupRecyclerView();
            view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm commits the choice only when a listener is set; otherwise it just
                    // closes. For example, pendingIndex 2 gives confirmedIndex 2, and the listener
                    // receives dataList.get(2).getId(). pendingIndex -1 gives an empty id and the
                    // filter label.
                    if (onItemSelectedListener != null) {
                        confirmedIndex = pendingIndex;
                        selectedTypeId = ((pendingIndex != -1) ? dataList.get(confirmedIndex).getId() : "");
                        onItemSelectedListener.onTypeSelected(selectedTypeId);
                        tvType.setText(confirmedIndex != -1 ? dataList.get(confirmedIndex).getName() : context.getString(R.string.filter));
                    }
                    hidePopup();
                }
            });
            view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset clears the grid checks and the pending choice only; the confirmed type
                    // stays until confirm is pressed.
                    if (pendingIndex != -1) {
                        typeAdapter.clearChecked();
                        pendingIndex = -1;
                    }
                }
            });
            view.findViewById(R.id.mask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePopup();
                }
            });
        }
        // A freshly built popup is never showing, so the first call always takes this branch.
        if (!popupWindow.isShowing()) {
            // With no types loaded, the empty-data listener is notified, and the popup still opens
            // below. An OnMenuClickListener must therefore be set before the popup is opened while
            // the list is empty.
            if (dataList.size() == 0) {
                onMenuClickListener.onEmptyDataClick();
            } else {
                // Resets the pending choice to the confirmed one, so reopening and confirming
                // keeps the current type (or none).
                pendingIndex = confirmedIndex;
                // Only beans whose id equals selectedTypeId end up checked, so the grid matches
                // the confirmed choice rather than any unconfirmed taps from the last opening.
                for (ArticleTypeBean type : dataList) {
                    type.setChecked(false);
                    if (type.getId().equals(selectedTypeId)) {
                        type.setChecked(true);
                    }
                }
                typeAdapter.notifyDataSetChanged();
            }

            // Open state: the popup drops below the whole bar, the group border moves to the outer
            // layout, the arrow flips and the label reads filter in dark text.
            popupWindow.showAsDropDown(layoutMenuView);
            layoutSelectType.setBackgroundResource(R.drawable.btn_select_group_member_border);
            btnSelectType.setBackground(null);
            ivIcon.setBackgroundResource(R.mipmap.icon_hide);
            ivIcon.setVisibility(View.VISIBLE);
            tvType.setText(context.getString(R.string.filter));
            tvType.setTextColor(0xFF333333);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            hidePopup();
        }
    }

    private void setupRecyclerView() {
        typeRecyclerView.setHasFixedSize(true);
        // Two columns per row.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        typeAdapter = new ArticleTypeAdapter();
        // If setDataList has not run yet, an empty list is created here, and later setDataList
        // calls refill this same list.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        typeAdapter.setTypes(dataList);
        // Unchecking any item resets the pending choice to -1, and checking one makes its position
        // the pending choice.
        typeAdapter.setOnItemCheckedListener(new ToggleListener() {
            @Override
            public void onToggle(int position, boolean selected) {
                pendingIndex = (selected ? position : -1);
            }
        });
        typeRecyclerView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
    }

    public void setDataList(List<ArticleTypeBean> datas) {
        // Null or empty input is ignored, so the previous list and its checks stay in place.
        if (datas != null && datas.size() > 0) {
            for (ArticleTypeBean type : datas) {
                // Incoming beans whose id matches the confirmed type are checked before they are
                // stored, so a reloaded list still shows the current choice.
                if (type.getId().equals(selectedTypeId)) {
                    type.setChecked(true);
                }
            }
            // dataList is null only before setupRecyclerView has run, so there is no adapter to
            // notify yet.
            if (dataList == null) {
                dataList = new ArrayList<>();
                dataList.addAll(datas);
            } else {
                // The list is cleared and refilled in place rather than replaced, because it is
                // the same list that was passed to the adapter.
                dataList.clear();
                dataList.addAll(datas);
                if (typeAdapter != null) {
                    typeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.onMenuClickListener = listener;
    }

    /**
     * Receives the confirmed type id, or an empty string when the user confirmed with nothing
     * checked.
     */
    public interface OnMenuItemSelectedListener {
        void onTypeSelected(String typeId);
    }

    /**
     * Called when the menu is opened while no article types have been loaded.
     */
    public interface OnMenuClickListener {
        void onEmptyDataClick();
    }
}
