/*
 * Holds the send-range selection for a message and converts it to and from a nested JSON tree of
 * regions, units, departments and staff ids. The build methods assemble that tree either from
 * selected beans or from the current user's own region, unit and department. getFullRangeIds walks
 * the same shape back into flat id lists, reading the RangeBean given to setRange. The single
 * instance from getInstance keeps the current range and the selected staff list, so every caller
 * shares that state. Recently used ranges and work-report receivers are stored per user as JSON in
 * an ACache under the app files directory.
 */
package com.telvavan.app.module.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telvavan.app.module.addressbook.bean.RegionBean;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.bean.RangeBean;
import com.telvavan.app.module.work.bean.RangeDepBean;
import com.telvavan.app.module.work.bean.RangeStaffBean;
import com.telvavan.app.module.work.bean.RangeUnitBean;
import com.telvavan.app.module.work.workreports.bean.ReceiverBean;
import com.telvavan.app.session.CacheManager;
import com.telvavan.app.session.DataMap;
import com.telvavan.app.utils.ACache;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Class: SendRangeManager
 * @Description: 选择范围管理器
 */
public class SendRangeManager {

    /**
     * Created lazily by getInstance; the private constructor means this class makes no other
     * instance.
     */
    private static SendRangeManager instance = null;

    private SendRangeManager() {
    }

    /**
     * Checks instance once without locking and again while holding the class lock, and creates it
     * only when both checks find null; later calls return it without taking the lock.
     */
    public static SendRangeManager getInstance() {
        if (instance == null) {
            synchronized (SendRangeManager.class) {
                if (instance == null) {
                    instance = new SendRangeManager();
                }
            }
        }
        return instance;
    }

    /***********************************************
     * 地域列表,跟选择后的大区/机构id列表
     ************************************************/
    private List<Long> regionIds = new ArrayList<>();
    private List<Long> unitIds = new ArrayList<>();


    private List<String> depKeys = new ArrayList<>();

    private List<Long> staffIds = new ArrayList<>();



    private List<RegionBean> regions = new ArrayList<>();
    private List<RangeUnitBean> units = new ArrayList<>();
    private List<RangeDepBean> deps = new ArrayList<>();
    /**
     * Selected staff, read and changed through getStaffs, setStaffs and removeStaff; holds
     * whatever list the caller passes, including null.
     */
    private List<RangeStaffBean> staffs = new ArrayList<>();

    /**
     * Range supplied by setRange. getRangeCount and getFullRangeIds read it and treat null as
     * nothing selected, giving a count of 0 and a null id list.
     */
    private RangeBean range;

    public void setRange(RangeBean range) {
        this.range = range;
    }

    public int getRangeCount() {
        return range != null ? range.getCount() : 0;
    }


    /***********************************************
     * 通过选择完的数据json化(全员)
     ************************************************/
    public String buildFullRangeJson(@NonNull List<RegionBean> regions,  List<RangeUnitBean> units,
                                      List<RangeDepBean> deps,  List<RangeStaffBean> staffs) {


        // Builds one entry per region, in the given order, as {id, unitList}. A unit joins the
        // unitList of the region whose id equals its regId, and a department joins the depList of
        // the unit whose id equals its busId. Each staff id joins the staffList of every
        // department whose depId equals the staff's depId. For regions 1 and 2 with only unit 7
        // (regId 1), region 1 gets unit 7 and region 2 gets an empty unitList; a unit with no
        // matching department still appears, with an empty depList.
        List<Map<String, Object>> regionList = new LinkedList<>();
        Map<String, Object> regionMap = null;

        for (RegionBean regionBean : regions) {
            regionMap = new LinkedHashMap<>();
            regionMap.put("id", regionBean.getId());

            //机构
            List<Map<String, Object>> unitList = new LinkedList<>();
            // Every unit is scanned for every region, and a unit map is added only when its regId
            // matches, so a unit whose regId names none of the given regions appears nowhere.
            for (RangeUnitBean unit : units) {
                Map<String, Object> unitMap = new LinkedHashMap<>();
                unitMap.put("id", unit.getId());

                List<Map<String, Object>> depList = new LinkedList<>();

                if (unit.getRegId() == regionBean.getId()) {
                    //部门
                    for (RangeDepBean dep : deps) {
                        if (dep.getBusId() == unit.getId()) {
                            Map<String, Object> depMap = new LinkedHashMap<>();

                            List<Long> staffIdList = new LinkedList<>();
                            for (RangeStaffBean staff : staffs) {
                                // Staff are matched to a department by depId only; the unit is not
                                // compared.
                                if (dep.getDepId() == staff.getDepId()) {
                                    staffIdList.add(staff.getId());
                                }
                            }
                            depMap.put("id", dep.getDepId());
                            depMap.put("staffList", staffIdList);

                            depList.add(depMap);
                        }

                    }
                    unitMap.put("depList", depList);
                    unitList.add(unitMap);
                }


            }

            regionMap.put("unitList", unitList);
            regionList.add(regionMap);
        }

        // The LinkedHashMaps keep keys in insertion order (id first, then the child list), which
        // is the layout getFullRangeIds reads back.
        return GsonUtil.toJsonWithNull(regionList);

    }

    /***********************************************
     * 通过选择完的数据json化(单大区)
     ************************************************/
    public String buildUnitRangeJson( List<RangeDepBean> deps,  List<RangeStaffBean>
            staffs) {

        // Produces the same tree as buildFullRangeJson but with exactly one region and one unit,
        // taken from the current user's region and business unit. Every department passed in goes
        // under that unit without checking its busId. With deps 3 and 4 and staff only in dep 3,
        // the result is [{id: region, unitList: [{id: unit, depList: [{id: 3, staffList: [...]},
        // {id: 4, staffList: []}]}]}].
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        List<Map<String, Object>> regionList = new LinkedList<>();

            Map<String, Object> regionMap = new LinkedHashMap<>();
            regionMap.put("id", userInfo.getRegionInfoId());

            //机构
            List<Map<String, Object>> unitList = new LinkedList<>();
                Map<String, Object> unitMap = new LinkedHashMap<>();
                unitMap.put("id", userInfo.getBusinessUnitId());

                List<Map<String, Object>> depList = new LinkedList<>();

                    //部门
                    for (RangeDepBean dep : deps) {
                            Map<String, Object> depMap = new LinkedHashMap<>();

                        List<Long> staffIdList = new LinkedList<>();
                            for (RangeStaffBean staff : staffs) {
                                // A department with no matching staff keeps an empty staffList
                                // rather than being dropped.
                                if (dep.getDepId() == staff.getDepId()) {
                                    staffIdList.add(staff.getId());
                                }
                            }
                            depMap.put("id", dep.getDepId());
                            depMap.put("staffList", staffIdList);

                            depList.add(depMap);
                    }
                    unitMap.put("depList", depList);
                    unitList.add(unitMap);



            regionMap.put("unitList", unitList);
            regionList.add(regionMap);

        return GsonUtil.toJsonWithNull(regionList);

    }


    /***********************************************
     * 通过选择完的数据json化(单部门)
     ************************************************/
    public String buildDepRangeJson(List<RangeStaffBean> staffs) {

        // Narrowest form of the tree: one region, one unit and one department, all from the
        // current user. Its staffList holds the id of every staff passed in, in list order,
        // without checking their depId. An empty staffs list still yields the full path with an
        // empty staffList.
        UserInfo userInfo = CacheManager.getInstance().getCurrentUser();
        List<Map<String, Object>> regionList = new LinkedList<>();

        Map<String, Object> regionMap = new LinkedHashMap<>();
        regionMap.put("id", userInfo.getRegionInfoId());

        //机构
        List<Map<String, Object>> unitList = new LinkedList<>();
        Map<String, Object> unitMap = new LinkedHashMap<>();
        unitMap.put("id", userInfo.getBusinessUnitId());

        List<Map<String, Object>> depList = new LinkedList<>();

        Map<String, Object> depMap = new LinkedHashMap<>();

        List<Long> staffIdList = new LinkedList<>();
        //拼员工列表
        for (RangeStaffBean staff : staffs) {

            staffIdList.add(staff.getId());

        }
        depMap.put("id", userInfo.getDepartmentId());
        depMap.put("staffList", staffIdList);

        depList.add(depMap);

        unitMap.put("depList", depList);

        unitList.add(unitMap);


        regionMap.put("unitList", unitList);
        regionList.add(regionMap);

        return GsonUtil.toJsonWithNull(regionList);

    }

    /**
     * Posts a DataMap tagged UPDATE_SELECTED_COUNT, carrying the count under selectedCount, to the
     * default EventBus.
     */
    public void postSelectedCount(int count){
        DataMap dataMap=new DataMap("UPDATE_SELECTED_COUNT");
        dataMap.putInt("selectedCount",count);
        EventBus.getDefault().post(dataMap);


    }

    /**
     * Parses the range's full-range JSON, which must have the layout built by buildFullRangeJson,
     * and flattens it level by level into four lists. The lists are collected in document order
     * with no de-duplication. shareType picks the result: 0 region ids, 1 unit ids, 2 department
     * keys, 3 staff ids. Any other value, a missing range, empty JSON or a parse failure returns
     * null.
     */
    public List getFullRangeIds(int shareType) {
        if (range==null||TextUtils.isEmpty(range.getFullRangeJson())){
            return null;
        }
        String fullRange = range.getFullRangeJson();
        try {
            JSONArray regionList = new JSONArray(fullRange);
            List<Long> regionIdList = new ArrayList<Long>();
            List<Long> unitIdList = new ArrayList<Long>();
            List<String> depIdList = new ArrayList<String>();
            List<Long> staffIdList = new ArrayList<Long>();
            for (int i = 0; i < regionList.length(); ++i) {
                JSONObject regionInfo = regionList.getJSONObject(i);
                //保存选择的大区
                regionIdList.add(regionInfo.getLong("id"));
                // getJSONArray throws when a level lacks its list key, which ends the whole parse
                // with null rather than skipping that entry.
                JSONArray unitList = regionInfo.getJSONArray("unitList");

                //处理大区下面的机构
                for (int j = 0; j < unitList.length(); ++j) {
                    JSONObject unitInfo = unitList.getJSONObject(j);

                    long unitId = unitInfo.getLong("id");
                    //保存选择的机构
                    unitIdList.add(unitId);

                    //处理机构下面的部门
                    JSONArray depList = unitInfo.getJSONArray("depList");
                    for (int k = 0; k < depList.length(); ++k) {
                        // Department keys combine unit id and department id as unitId_depId, so
                        // unit 12 with department 5 gives "12_5", and one department id under two
                        // units yields two keys.
                        JSONObject depInfo = depList.getJSONObject(k);

                        //部门键由机构id和部门id组成
                        depIdList.add(unitId+"_"+depInfo.getLong("id"));

                        //处理部门下面的员工
                        JSONArray staffList = depInfo.getJSONArray("staffList");
                        for (int l = 0; l < staffList.length(); ++l) {
                            // Staff ids are appended as found, so a staff listed under two
                            // departments appears twice.
                            staffIdList.add(staffList.getLong(l));
                        }
                    }
                }
            }
            Log.e("SelectContact", "regionIdList: "+regionIdList );
            Log.e("SelectContact", "unitIdList: "+unitIdList );
            Log.e("SelectContact", "depIdList: "+depIdList);
            Log.e("SelectContact", "staffIdList: "+staffIdList);
            switch (shareType){
                case 0:
                    return regionIdList;
                case 1:
                    return unitIdList;
                case 2:
                    return depIdList;
                case 3:
                    return staffIdList;
            }
        }catch (NullPointerException|JSONException e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Recreates an empty list when setStaffs was given null, so the result is never null. The
     * returned list is the stored one, so changes made to it change this manager's selection.
     */
    public List<RangeStaffBean> getStaffs() {
        if (staffs==null){
            staffs = new ArrayList<>();
        }
        return staffs;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes by the caller or by this
     * manager are shared.
     */
    public void setStaffs(List<RangeStaffBean> staffs) {
        this.staffs=staffs;
    }

    /**
     * Removes every entry whose id equals the given staff's id, not only the first. Removing
     * through the iterator avoids ConcurrentModificationException during the loop.
     */
    public void removeStaff(RangeStaffBean staff) {
        Iterator<RangeStaffBean> it = staffs.iterator();
        while (it.hasNext()) {
            RangeStaffBean x = it.next();
            if (x.getId()==(staff.getId())) {
                it.remove();
            }
        }
    }

    /**
     * Appends rangeBean to the stored list for the current user and its message type, creating the
     * user entry and the type list when absent; an equal range is added again, not merged. The
     * value under COMMONLY_USED_SEND_RANGE is a JSON map userId -> messageType -> list of ranges.
     * With an empty cache the result is {userId: {type: [rangeBean]}}. Other users' and other
     * types' entries survive because the whole map is read, changed and written back.
     */
    public void saveCommonlyUsedRange(RangeBean rangeBean, Context context) throws JSONException {
        long userId = CacheManager.getInstance().getCurrentUserId();
        Map<Long,Map<Integer,List<RangeBean>>> allUsersRange;
        Map<Integer,List<RangeBean>> currentUserRange;
        List<RangeBean> currentTypeRange;

        ACache mCache = ACache.get(context.getFilesDir());

        String allUsersRangeJson = mCache.getAsString("COMMONLY_USED_SEND_RANGE");

        if (TextUtils.isEmpty(allUsersRangeJson)){
            allUsersRange =new LinkedHashMap<>();
            currentTypeRange=new LinkedList<>();
            currentTypeRange.add(rangeBean);
            currentUserRange=new LinkedHashMap<>();
            currentUserRange.put(rangeBean.getMessageType(),currentTypeRange);
            allUsersRange.put(CacheManager.getInstance().getCurrentUserId(), currentUserRange);
        }else{
            allUsersRange =(Map<Long, Map<Integer,List<RangeBean>>>) GsonUtil.toObject(allUsersRangeJson, new TypeToken<Map<Long, Map<Integer,List<RangeBean>>>>() {}.getType());
            currentUserRange =allUsersRange.get(userId);
            if (currentUserRange==null){
                currentUserRange =new LinkedHashMap<>();
                currentTypeRange=new LinkedList<>();
            }else{
                currentTypeRange = currentUserRange.get(rangeBean.getMessageType());
                if (currentTypeRange==null){
                    currentTypeRange=new LinkedList<>();
                }
            }
            currentTypeRange.add(rangeBean);
            currentUserRange.put(rangeBean.getMessageType(),currentTypeRange);
            allUsersRange.put(CacheManager.getInstance().getCurrentUserId(), currentUserRange);
        }

        // The complete map is rewritten on every save, so all users' stored ranges pass through
        // this serialization each time.
        mCache.remove("COMMONLY_USED_SEND_RANGE");
        mCache.put("COMMONLY_USED_SEND_RANGE", GsonUtil.mapToJson(allUsersRange));


        Log.e("SelectContact", "saveCommonlyUsedRange: "+GsonUtil.mapToJson(allUsersRange));
    }

    /**
     * Replaces the current user's saved ranges for the given type with the given list. Other
     * message types for this user are kept.
     */
    public void saveCommonlyUsedRanges(List<RangeBean> ranges, int type,Context context) throws JSONException {
        long userId = CacheManager.getInstance().getCurrentUserId();
        Map<Long,Map<Integer,List<RangeBean>>> allUsersRange;
        Map<Integer,List<RangeBean>> currentUserRange;

        // This fresh map is what gets stored when the cache or this user has nothing yet; in that
        // case it holds only the given type.
        currentUserRange=new LinkedHashMap<>();
        currentUserRange.put(type,ranges);

        ACache mCache = ACache.get(context.getFilesDir());

        String allUsersRangeJson = mCache.getAsString("COMMONLY_USED_SEND_RANGE");

        if (TextUtils.isEmpty(allUsersRangeJson)){
            allUsersRange =new LinkedHashMap<>();
            allUsersRange.put(userId, currentUserRange);
        }else{
            allUsersRange =(Map<Long, Map<Integer,List<RangeBean>>>) GsonUtil.toObject(allUsersRangeJson, new TypeToken<Map<Long, Map<Integer,List<RangeBean>>>>() {}.getType());
            // If the user has no entry yet, the one-type map built above is stored as their whole
            // entry.
            if (allUsersRange.get(userId)!=null){
                currentUserRange=allUsersRange.get(userId);
                currentUserRange.put(type,ranges);
            }
            allUsersRange.put(userId, currentUserRange);

        }

        mCache.remove("COMMONLY_USED_SEND_RANGE");
        mCache.put("COMMONLY_USED_SEND_RANGE", GsonUtil.mapToJson(allUsersRange));

        Log.e("SelectContact", "saveCommonlyUsedRange: "+GsonUtil.mapToJson(allUsersRange));
    }

     /**
      * Reads the same userId -> messageType -> ranges JSON with a Gson that has complex map key
      * serialization enabled. Returns a new list of the current user's ranges for messageType,
      * keeping only beans whose own messageType equals the requested one. Every returned bean has
      * checked reset to false. An empty cache, no entry for the user or none for the type all give
      * an empty list, never null.
      */
     public LinkedList<RangeBean> getCommonlyUsedRanges(int messageType,Context context) {
         ACache  mCache = ACache.get(context.getFilesDir());
         String allUsersRangeJson = mCache.getAsString("COMMONLY_USED_SEND_RANGE");
         Map<Long,Map<Integer,List<RangeBean>>> allUsersRangeBeans;
         Map<Integer,List<RangeBean>> currentUserRangeBeans;
         List<RangeBean> currentTypeRange;
         LinkedList<RangeBean> rangeBeans=new LinkedList<>();

         if (TextUtils.isEmpty(allUsersRangeJson)){
             return rangeBeans;
         }
         Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
         allUsersRangeBeans =gson.fromJson(allUsersRangeJson, new TypeToken<Map<Long, Map<Integer,List<RangeBean>>>>() {}.getType());
         currentUserRangeBeans =allUsersRangeBeans.get(CacheManager.getInstance().getCurrentUserId());
         if (currentUserRangeBeans ==null){
             return rangeBeans;
         }

         currentTypeRange = currentUserRangeBeans.get(messageType);
         if (currentTypeRange!=null){
         for (RangeBean rangeBean:currentTypeRange){
             if (rangeBean.getMessageType()==messageType){
                 rangeBean.setChecked(false);
                 rangeBeans.add(rangeBean);
             }
         }

         }
         return rangeBeans;

    }

    /**
     * Stores a map holding only the current user's receivers under WORK_REPORT_RECEIVERS. The map
     * is built fresh, not read from the cache first, so entries saved earlier for other users are
     * replaced. Any exception is printed and swallowed, and the caller gets no failure signal.
     */
    public void saveReceivers(Context context, List<ReceiverBean> receivers) {
        try {
            long userId = CacheManager.getInstance().getCurrentUserId();
            Map<Long,List<ReceiverBean>> receiversMap =new LinkedHashMap<>();

            ACache mCache = ACache.get(context.getFilesDir());

            receiversMap.put(userId, receivers);

            mCache.remove("WORK_REPORT_RECEIVERS");
            mCache.put("WORK_REPORT_RECEIVERS", GsonUtil.mapToJson(receiversMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the WORK_REPORT_RECEIVERS map and returns the current user's list. An empty cache
     * gives a new empty list, while a stored map with no entry for this user gives null from
     * Map.get.
     */
    public List<ReceiverBean> getReceivers(Context context) {
        ACache mCache=ACache.get(context.getFilesDir());
        String userReceiversJson=mCache.getAsString("WORK_REPORT_RECEIVERS");
        List<ReceiverBean> receivers=new ArrayList<>();
        if (TextUtils.isEmpty(userReceiversJson)){
            return receivers;
        }
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Map<Long,List<ReceiverBean>> allReceiversMap=gson.fromJson(userReceiversJson, new TypeToken<Map<Long,List<ReceiverBean>>>() {}.getType());

        return allReceiversMap.get(CacheManager.getInstance().getCurrentUserId());
    }
}
