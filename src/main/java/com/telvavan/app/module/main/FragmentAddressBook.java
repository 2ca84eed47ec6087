/*
 * Address book tab offering three entry points: internal, customer and repaired-customer contacts,
 * each opening its own list activity. The layout is inflated once and kept in rootView across view
 * recreations, with views rebound each time. The customer and repaired-customer entries become
 * visible only when the user's address book permissions contain matching types.
 */
package com.telvavan.app.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.module.addressbook.view.InternalAddressBookActivity;
import com.telvavan.app.module.common.bean.ModuleAuthBean;
import com.telvavan.app.module.customerrelations.view.CustomerListActivity;
import com.telvavan.app.module.repaircustomer.view.RepairCustomerListActivity;
import com.telvavan.app.session.AuthManager;

import java.util.List;

public class FragmentAddressBook extends BaseFragment {

    @BindView(R.id.btn_customer_address_book)
    LinearLayout btnCustomerAddressBook;
    @BindView(R.id.btn_repaired_customer)
    LinearLayout btnRepairedCustomer;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so only the first call inflates and reads permissions;
        // later calls just rebind to the kept view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_main_fragment_address_book, null);
            unbinder = ButterKnife.bind(this, rootView);
            initData();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        // A kept rootView may still be attached to its old parent, and a view can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void initData() {
        super.initData();
        context = getContext();
        try {
            List<ModuleAuthBean> authBeen = AuthManager.getInstance()
                    .getAuth()
                    .getAddressBookAuth();

            // Type 11 reveals the customer entry and type 12 the repaired-customer entry, and
            // other types are ignored; with an empty or null list, both keep their layout
            // visibility.
            if (authBeen != null && authBeen.size() != 0) {
                for (ModuleAuthBean authBean : authBeen) {
                    if (authBean.getType() == 11) {
                        btnCustomerAddressBook.setVisibility(View.VISIBLE);
                    } else if (authBean.getType() == 12) {
                        btnRepairedCustomer.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; each view creation produces a new Unbinder.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_internal_address_book, R.id.btn_customer_address_book, R.id.btn_repaired_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_internal_address_book: //内部通讯录
                startActivity(new Intent(context, InternalAddressBookActivity.class));
                break;
            case R.id.btn_customer_address_book: //客户通讯录
                startActivity(new Intent(context, CustomerListActivity.class));
                break;
            case R.id.btn_repaired_customer: //维修客户通讯录
                startActivity(new Intent(context, RepairCustomerListActivity.class));
                break;
        }
    }
}
