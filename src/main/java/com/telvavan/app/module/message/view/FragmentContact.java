/*
 * Runs a four-step selector (region, unit, department, staff) whose pages are child fragments
 * swapped in one container. The position argument is the starting step. Next records and validates
 * the current page's selection, then advances. Previous clears the selection of the step being
 * left and removes the later pages, so they are rebuilt from fresh ids. Each page is created with
 * the selection of the step before it joined into a string, and button visibility depends on step
 * compared with position, with confirm visibility announced through EventBus.
 */
package com.telvavan.app.module.message.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telvavan.app.R;
import com.telvavan.app.base.BaseFragment;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.session.FormatUtils;
import com.telvavan.app.module.addressbook.contract.GroupContract;
import com.telvavan.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 联系人
 */
public class FragmentContact extends BaseFragment implements GroupContract.GroupListener {

	@BindView(R.id.btn_previous_step)
	AppCompatButton btnPreviousStep;
	@BindView(R.id.btn_next_step)
	AppCompatButton btnNextStep;
	@BindView(R.id.btn_confirm)
	AppCompatButton btnConfirm;
	@BindView(R.id.layout_button)
	LinearLayout layoutButton;

	Unbinder unbinder;

	/**
	 * position is the starting step (0 to 3) and stays fixed; step is the current step and moves
	 * between position and 3.
	 */
	private int position;//fragment位置
	private int step;//具体步骤

	private Context toastContext;

	/**
	 * Read by showStep to decide whether later pages are removed (going back) or only hidden
	 * (going forward).
	 */
	private boolean goingBack;//是否是按下工具栏的“上一步”按钮

	/**
	 * Each page is created on its first show and reused while non-null; removeStepFragments nulls
	 * the later pages when going back.
	 */
	private FragmentContactRegion regionFragment;
	private FragmentContactUnit unitFragment;
	private FragmentContactDep depFragment;
	private FragmentContactStaff staffFragment;

	//所有已选分区id集合
	private List<Long> regionIds = new ArrayList<>();
	//所有已选单位id集合
	private List<Long> unitIds = new ArrayList<>();
	//所有已选部门key集合
	private List<String> depKeys = new ArrayList<>();
	//所有已选员工id集合
	private List<Long> staffIds = new ArrayList<>();

	private FragmentManager childFragmentManager;//子页面管理器

	public static FragmentContact newInstance(int position) {
		FragmentContact fragment = new FragmentContact();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Without arguments position stays 0, so the selector starts at the region step.
		if (getArguments() != null) {
			position = getArguments().getInt("position");
		}
		initData();
		initListener();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// toastContext is cleared together with the view; the toasts in this class use it as their
		// context.
		toastContext = null;
		unbinder.unbind();
	}

	@Override
	protected void initData() {
		super.initData();
		toastContext = getContext();
		childFragmentManager = getChildFragmentManager();

		// For example, position 2 opens the department page first, and updateButtons hides the
		// previous button on that step.
		step = position;
		showStep(step);
	}

	@Override
	protected void initListener() {
		super.initListener();
	}


	@OnClick({R.id.btn_previous_step, R.id.btn_next_step, R.id.btn_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_previous_step://上一步
				goToPreviousStep();
				break;
			case R.id.btn_next_step://下一步
				goToNextStep();
				break;
			case R.id.btn_confirm://完成
				break;
		}
	}


	/**
	 * 上一步
	 */
	private void goToPreviousStep() {
		// Going back clears the list of the step being left: from 3 the staff ids, from 2 the
		// department keys, from 1 the unit ids. At step 0 the step stays put, but showStep still
		// runs in back mode.
		goingBack = true;

		if (step == 3) {
			staffIds.clear();
			step = 2;
		} else if (step == 2) {
			depKeys.clear();
			step = 1;
		} else if (step == 1) {
			unitIds.clear();
			step = 0;
		}

		showStep(step);
	}

	/**
	 * 下一步
	 */
	private void goToNextStep() {
		goingBack = false;

		// The current page's selection replaces the stored list. An empty selection shows a toast
		// and keeps the step. At step 3 no case matches, so showStep(3) simply runs again.
		switch (step) {
			case 0://选择分区
				if (regionIds.size() != 0) {
					regionIds.clear();
				}
				regionIds.addAll(regionFragment.getSelectedIds());
				if (regionIds.size() == 0) {
					Toast.makeText(toastContext, "请选择分区", Toast.LENGTH_SHORT).show();
					return;
				}

				step = 1;
				break;
			case 1://选择单位
				if (unitIds.size() != 0) {
					unitIds.clear();
				}
				unitIds.addAll(unitFragment.getSelectedIds());
				if (unitIds.size() == 0) {
					Toast.makeText(toastContext, "请选择单位", Toast.LENGTH_SHORT).show();
					return;
				}

				step = 2;
				break;
			case 2://选择部门
				if (depKeys.size() != 0) {
					depKeys.clear();
				}
				depKeys.addAll(depFragment.getSelectedKeys());
				if (depKeys.size() == 0) {
					Toast.makeText(toastContext, "请选择部门", Toast.LENGTH_SHORT).show();
					return;
				}

				step = 3;
				break;
		}

		showStep(step);
	}


	/**
	 * 具体显示哪一步
	 */
	private void showStep(int step) {
		FragmentTransaction transaction = childFragmentManager.beginTransaction();

		// removeStepFragments reads the field step, which goToPreviousStep has already moved back.
		// So going from 2 to 1 removes the department and staff pages. Going forward only hides
		// pages, so a reused page keeps its state.
		if (goingBack) {//按“上一步”按钮，需要移除当前步骤后面的所有步骤的Fragment
			removeStepFragments(transaction);
		} else {
			hideStepFragments(transaction);
		}
		updateButtons();

		switch (step) {
			case 0://选择分区
				if (regionFragment == null) {
					regionFragment = new FragmentContactRegion();
					transaction.add(R.id.fragment_contains, regionFragment);
				}
				transaction.show(regionFragment);
				break;
			case 1://选择单位
				if (unitFragment == null) {
					// Region ids are passed only when the unit page is first created; later
					// changes to regionIds reach a new page only after going back to step 0
					// removes the old one.
					unitFragment = FragmentContactUnit.newInstance(FormatUtils.joinIds(regionIds.toArray(new Long[0])));
					transaction.add(R.id.fragment_contains, unitFragment);
				}
				transaction.show(unitFragment);
				break;
			case 2://选择部门
				if (depFragment == null) {
					depFragment = FragmentContactDep.newInstance(FormatUtils.joinIds(unitIds.toArray(new Long[0])));
					transaction.add(R.id.fragment_contains, depFragment);
				}
				transaction.show(depFragment);
				break;
			case 3://选择员工
				if (staffFragment == null) {
					staffFragment = FragmentContactStaff.newInstance(StringUtils.join(depKeys.toArray(new String[0]), ","));
					transaction.add(R.id.fragment_contains, staffFragment);
				}
				transaction.show(staffFragment);
				break;
		}

		// Every step pushes a back stack entry; commitAllowingStateLoss lets the commit go through
		// even after the state has been saved, where commit() would throw.
		transaction.addToBackStack(null);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏各个fragment
	 */
	private void hideStepFragments(FragmentTransaction transaction) {
		if (regionFragment != null) {
			transaction.hide(regionFragment);
		}
		if (unitFragment != null) {
			transaction.hide(unitFragment);
		}
		if (depFragment != null) {
			transaction.hide(depFragment);
		}
		if (staffFragment != null) {
			transaction.hide(staffFragment);
		}
	}

	/**
	 * 移除当前步骤后面的所有步骤的Fragment
	 */
	private void removeStepFragments(FragmentTransaction transaction) {
		switch (step) {
			case 0:
				if (unitFragment != null) {
					transaction.remove(unitFragment);
					unitFragment = null;
				}
				if (depFragment != null) {
					transaction.remove(depFragment);
					depFragment = null;
				}
				if (staffFragment != null) {
					transaction.remove(staffFragment);
					staffFragment = null;
				}
				break;
			case 1:
				if (depFragment != null) {
					transaction.remove(depFragment);
					depFragment = null;
				}
				if (staffFragment != null) {
					transaction.remove(staffFragment);
					staffFragment = null;
				}
				break;
			case 2:
				if (staffFragment != null) {
					transaction.remove(staffFragment);
					staffFragment = null;
				}
				break;
		}
	}

	/**
	 * Example: with position 1 and step 1, previous is invisible, next is visible, and the
	 * confirm-invisible DataMap is posted; reaching step 3 hides next and posts the visible one.
	 */
	private void updateButtons() {
		switch (position) {
			case 0://选择分区
				btnPreviousStep.setVisibility(step == 0 ? View.INVISIBLE : View.VISIBLE);
				btnNextStep.setVisibility(step == 3 ? View.INVISIBLE : View.VISIBLE);

				EventBus.getDefault().post(new DataMap(step == 3 ? "SELECT_CONTACT_CONFIRM_BUTTON_VISIBLE" : "SELECT_CONTACT_CONFIRM_BUTTON_INVISIBLE"));
				break;
			case 1://选择单位
				btnPreviousStep.setVisibility(step == 1 ? View.INVISIBLE : View.VISIBLE);
				btnNextStep.setVisibility(step == 3 ? View.INVISIBLE : View.VISIBLE);
				EventBus.getDefault().post(new DataMap(step == 3 ? "SELECT_CONTACT_CONFIRM_BUTTON_VISIBLE" : "SELECT_CONTACT_CONFIRM_BUTTON_INVISIBLE"));
				break;
			case 2://选择部门
				btnPreviousStep.setVisibility(step == 2 ? View.INVISIBLE : View.VISIBLE);
				btnNextStep.setVisibility(step == 3 ? View.INVISIBLE : View.VISIBLE);
				EventBus.getDefault().post(new DataMap(step == 3 ? "SELECT_CONTACT_CONFIRM_BUTTON_VISIBLE" : "SELECT_CONTACT_CONFIRM_BUTTON_INVISIBLE"));
				break;
			case 3://选择员工
				// When starting at the staff step, the whole button row is gone.
				layoutButton.setVisibility(View.GONE);
				EventBus.getDefault().post(new DataMap("SELECT_CONTACT_CONFIRM_BUTTON_VISIBLE"));
				break;
		}
	}

	@Override
	public void onAddMembersFailed(String msg) {
		Toast.makeText(toastContext, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onMembersAdded(String msg) {
		Toast.makeText(toastContext, msg, Toast.LENGTH_SHORT).show();

		// When members are added the host activity gets result code 1009 and is finished.
		getActivity().setResult(1009);
		getActivity().finish();
	}

}
