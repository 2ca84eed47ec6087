/*
 * Stores session data in an ACache rooted at the app's files directory: the signed-in user, one
 * notice, the user auth, and per-user search histories, to-do read marks, drafts and
 * announcements. The user object, notice and auth are stored as objects under fixed keys. The rest
 * are JSON maps keyed by the current user id, so several accounts share one cache entry without
 * mixing their data. Most per-user saves read the whole map, change only the current user's part
 * and write the map back, and each read parses it and picks the current user's part.
 * getCurrentUserId supplies that key and gives 0 when no user object is cached.
 */
package com.telvavan.app.session;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.telvavan.app.base.SwsApplication;
import com.telvavan.app.module.addressbook.bean.SearchHistoryBean;
import com.telvavan.app.module.common.bean.NoticeBean;
import com.telvavan.app.module.common.bean.UserAuth;
import com.telvavan.app.module.user.bean.UserInfo;
import com.telvavan.app.module.work.bean.AnnouncementBean;
import com.telvavan.app.module.work.request.CreateAnnouncementReq;
import com.telvavan.app.module.work.workreports.bean.WorkReportBean;
import com.telvavan.app.utils.ACache;
import com.telvavan.app.utils.DataCleanManager;
import com.telvavan.app.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The instance holds no data; each method calls ACache.get on every call rather than keeping a
 * cache reference.
 */
public class CacheManager {
    /**
     * 缓存工具类
     */

    private CacheManager() {
    }

    /**
     * Created lazily by getInstance; the private constructor keeps other code from making more
     * instances.
     */
    private static CacheManager instance;

    /**
     * The outer null test skips locking once the instance exists, and the inner test under the
     * class lock stops two threads that both saw null from each creating an instance.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 清除所有缓存
     */
    public void clearAllCache(Context context) {
        DataCleanManager.clearAllCache(context);
    }

    /**
     * Returns the id of the cached UserInfo, or 0 when none is stored, as before login or after
     * clearCurrentUser; the per-user maps below use this value as their key.
     */
    public long getCurrentUserId() {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        UserInfo userInfo = (UserInfo) cache.getAsObject("SIMPLE_USER_INFO");
        return userInfo == null ? 0 : userInfo.getId();
    }

    /**
     * Never returns null: with no stored user it returns a fresh UserInfo, so callers cannot tell
     * a missing user from an empty one by a null check.
     */
    public UserInfo getCurrentUser() {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        UserInfo userInfo = (UserInfo) cache.getAsObject("SIMPLE_USER_INFO");
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public void saveCurrentUser(UserInfo userInfo) {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        // The old entry is removed before the put; every save in this class uses the same
        // remove-then-put order on its key.
        cache.remove("SIMPLE_USER_INFO");
        cache.put("SIMPLE_USER_INFO", userInfo);
    }

    public void clearCurrentUser() {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        cache.remove("SIMPLE_USER_INFO");
    }

    /**
     * One NoticeBean is kept for all users; it is not keyed by user id, and neither is the
     * UserAuth below.
     */
    public void saveNotice(NoticeBean noticeBean) {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        cache.remove("CACHE_KEY_NOTICE");
        cache.put("CACHE_KEY_NOTICE", noticeBean);
    }

    public NoticeBean getNotice() {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        return (NoticeBean) cache.getAsObject("CACHE_KEY_NOTICE");
    }

    public void saveUserAuth(UserAuth userAuth) {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        cache.remove("CACHE_KEY_USER_AUTH");
        cache.put("CACHE_KEY_USER_AUTH", userAuth);
    }

    public UserAuth getUserAuth() {
        ACache cache = ACache.get(SwsApplication.getInstance().getFilesDir());
        return (UserAuth) cache.getAsObject("CACHE_KEY_USER_AUTH");
    }

    /**
     * 保存同事搜索记录
     */
    public void saveStaffSearchHistory(ArrayList<SearchHistoryBean> staffList, Context context) {
        // Replaces the current user's list with staffList and writes the whole id-to-list map back
        // as JSON, keeping other users' lists. The caller's list is stored as the full history,
        // not appended to what was there.
        try {
            long currentId = getCurrentUserId();
            Map<Long, List<SearchHistoryBean>> uIdStaffs = new LinkedHashMap<>();// 存取数据
            ACache cache = ACache.get(context.getFilesDir());
            String json = cache.getAsString("CACHE_KEY_STAFF_SEARCH_HISTORY");
            if (TextUtils.isEmpty(json)) {
                // First save: the map is fresh, so staffList itself becomes the current user's
                // entry.
                uIdStaffs.put(getInstance().getCurrentUserId(), staffList);
            } else {
                // The parsed map replaces the fresh LinkedHashMap, so every user's list is carried
                // over.
                uIdStaffs = GsonUtil.toObject(json,
                        new TypeToken<Map<Long, List<SearchHistoryBean>>>() {
                        }.getType());
                // 如果当前没有内容
                List<SearchHistoryBean> staffListLocal = uIdStaffs.get(currentId);
                // Clearing and refilling gives the same content as staffList, e.g. stored [a, b]
                // with staffList [c] becomes [c].
                if (staffListLocal == null) {
                    staffListLocal = new LinkedList<>();
                } else {
                    // 清除前一次搜索的内容
                    staffListLocal.clear();
                }
                // 添加搜索的人员信息
                staffListLocal.addAll(staffList);
                // 将本地内容重新做一次保存
                uIdStaffs.put(getCurrentUserId(), staffListLocal);
            }

            cache.remove("CACHE_KEY_STAFF_SEARCH_HISTORY");
            cache.put("CACHE_KEY_STAFF_SEARCH_HISTORY",
                    GsonUtil.mapToJson(uIdStaffs));
        } catch (IllegalStateException | NullPointerException e) {
            // Only IllegalStateException and NullPointerException are caught; they are printed and
            // the method returns without rethrowing.
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty list when no history is stored at all, but returns map.get as is, which is
     * null when the map has no entry for this user, so callers must check for both.
     */
    public List<SearchHistoryBean> getStaffSearchHistory(Context context) {
        List<SearchHistoryBean> staffList;
        try {
            ACache cache = ACache.get(context.getFilesDir());
            String json = cache.getAsString("CACHE_KEY_STAFF_SEARCH_HISTORY");
            staffList = new ArrayList<>();
            if (TextUtils.isEmpty(json)) {
                return staffList;
            }
            // Gson reads the JSON object names back as Long keys, so lookup by the long user id
            // matches.
            Map<Long, List<SearchHistoryBean>> map = new GsonBuilder()
                    .enableComplexMapKeySerialization().create()
                    .fromJson(json, new TypeToken<Map<Long, List<SearchHistoryBean>>>() {
                    }.getType());
            return map.get(getInstance().getCurrentUserId());

        } catch (IllegalStateException | NullPointerException e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception.
        return new ArrayList<>();
    }

    /**
     * Removes only the current user's list and rewrites the map. The cache is left untouched when
     * nothing is stored, the JSON parses to null, or the user has no entry.
     */
    public void clearStaffSearchHistory(Context context) {
        try {
            ACache cache = ACache.get(context.getFilesDir());
            String str = cache.getAsString("CACHE_KEY_STAFF_SEARCH_HISTORY");
            if (TextUtils.isEmpty(str)) {
                return;
            }
            Map<Long, List<SearchHistoryBean>> map = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .create()
                    .fromJson(str,
                            new TypeToken<Map<Long, List<SearchHistoryBean>>>() {
                            }.getType());
            if (map == null) {
                return;
            }
            if (map.containsKey(getCurrentUserId())) {
                map.remove(getCurrentUserId());
                cache.remove("CACHE_KEY_STAFF_SEARCH_HISTORY");
                cache.put("CACHE_KEY_STAFF_SEARCH_HISTORY", GsonUtil.mapToJson(map));
            }
        } catch (IllegalStateException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same per-user replace as saveStaffSearchHistory but for articles. It has no try/catch of its
     * own, so exceptions from these steps go to the caller.
     */
    public void saveArticleSearchHistory(List<SearchHistoryBean> articles, Context context) {
        long currentId = getCurrentUserId();
        Map<Long, List<SearchHistoryBean>> uIdArticles = new LinkedHashMap<>();// 存取数据
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_ARTICLE_SEARCH_HISTORY");
        if (TextUtils.isEmpty(json)) {
            uIdArticles.put(getInstance().getCurrentUserId(), articles);
        } else {
            uIdArticles = GsonUtil.toObject(json,
                    new TypeToken<Map<Long, List<SearchHistoryBean>>>() {
                    }.getType());
            List<SearchHistoryBean> localArticles = uIdArticles.get(currentId);
            if (localArticles == null) {
                localArticles = new LinkedList<>();
            } else {
                localArticles.clear();
            }
            localArticles.addAll(articles);
            uIdArticles.put(getCurrentUserId(), localArticles);
        }

        cache.remove("CACHE_KEY_ARTICLE_SEARCH_HISTORY");
        cache.put("CACHE_KEY_ARTICLE_SEARCH_HISTORY",
                GsonUtil.mapToJson(uIdArticles));
    }

    /**
     * Like getStaffSearchHistory: an empty list when nothing is stored, null when the map lacks
     * the current user; only NullPointerException is caught.
     */
    public List<SearchHistoryBean> getArticleSearchHistory(Context context) {
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_ARTICLE_SEARCH_HISTORY");
        List<SearchHistoryBean> result = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            Map<Long, List<SearchHistoryBean>> map = new GsonBuilder()
                    .enableComplexMapKeySerialization().create()
                    .fromJson(json, new TypeToken<Map<Long, List<SearchHistoryBean>>>() {
                    }.getType());
            return map.get(getInstance().getCurrentUserId());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Drops the current user's article list and rewrites the map; other users' entries stay, and
     * exceptions are not caught here.
     */
    public void clearArticleSearchHistory(Context context) {
        ACache cache = ACache.get(context.getFilesDir());
        String str = cache.getAsString("CACHE_KEY_ARTICLE_SEARCH_HISTORY");
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Map<Long, List<SearchHistoryBean>> map = new GsonBuilder().enableComplexMapKeySerialization().create()
                .fromJson(str, new TypeToken<Map<Long, List<SearchHistoryBean>>>() {
                }.getType());
        if (map == null) {
            return;
        }
        if (map.containsKey(getCurrentUserId())) {
            map.remove(getCurrentUserId());
            cache.remove("CACHE_KEY_ARTICLE_SEARCH_HISTORY");
            cache.put("CACHE_KEY_ARTICLE_SEARCH_HISTORY", GsonUtil.mapToJson(map));
        }
    }

    /**
     * Stores the read ids of one to-do type for the current user, nested as user id to type to id
     * set. The set replaces any earlier set for that type, e.g. saving {7} for type 2 over {3, 5}
     * leaves {7}; other types and other users are kept.
     */
    public void saveTodoReadedList(Context context, Set<String> readedIds, int type) {
        long currentId = getCurrentUserId();
        Map<Long, Map<Integer, Set<String>>> uIdReadedIds = new LinkedHashMap<>();// 存取数据
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_TODO_READED_LIST");
        if (TextUtils.isEmpty(json)) {
            Map<Integer, Set<String>> readed = new LinkedHashMap<>();
            readed.put(type, readedIds);
            uIdReadedIds.put(currentId, readed);
        } else {
            uIdReadedIds = GsonUtil.toObject(json,
                    new TypeToken<Map<Long, Map<Integer, Set<String>>>>() {
                    }.getType());
            Map<Integer, Set<String>> map = uIdReadedIds.get(currentId);
            if (map == null) {
                map = new LinkedHashMap<>();
            }
            map.put(type, readedIds);
            uIdReadedIds.put(currentId, map);
        }

        cache.remove("CACHE_KEY_TODO_READED_LIST");
        cache.put("CACHE_KEY_TODO_READED_LIST",
                GsonUtil.mapToJson(uIdReadedIds));
    }

    /**
     * Returns an empty set when nothing is stored or the user has no entry, but null when the user
     * has entries and none for this type, since get(type) is returned as is.
     */
    public Set<String> getTodoReadedList(Context context, int type) {
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_TODO_READED_LIST");
        Set<String> recordIds = new HashSet<>();
        try {
            if (TextUtils.isEmpty(json)) {
                return recordIds;
            }
            Map<Long, Map<Integer, Set<String>>> map = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .create()
                    .fromJson(json, new TypeToken<Map<Long, Map<Integer, Set<String>>>>() {
                    }.getType());
            if (map == null || map.get(getCurrentUserId()) == null) {
                return recordIds;
            }
            // The null test above means requireNonNull cannot throw here.
            return Objects.requireNonNull(map.get(getCurrentUserId())).get(type);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return recordIds;
    }

    /**
     * Saves one report draft per type for the current user, keyed user id to type to bean. The
     * Gson built here both reads the old map and writes the new one, and getWorkReportDraft builds
     * one with the same exclusion, so both sides agree on which fields are present.
     */
    public void saveWorkReportDraft(Context context, WorkReportBean bean, int type) {
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .setExclusionStrategies(new ExclusionStrategy() {
                    // Matching is a plain substring test on the field name, so a field named
                    // security is skipped too; skipped fields are not written and stay unset when
                    // a draft is read back.
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // 不序列化 Uri 字段
                        return f.getName().contains("uri");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();

        long currentId = getCurrentUserId();
        Map<Long, Map<Integer, WorkReportBean>> uIdWorkReports = new LinkedHashMap<>();// 存取数据
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_WORK_REPORT_DRAFT");
        if (TextUtils.isEmpty(json)) {
            Map<Integer, WorkReportBean> drafts = new LinkedHashMap<>();
            drafts.put(type, bean);
            uIdWorkReports.put(currentId, drafts);
        } else {
            // Every user's parsed drafts are copied in before the current user's entry is changed.
            uIdWorkReports.putAll(gson.fromJson(json, new TypeToken<Map<Long, Map<Integer, WorkReportBean>>>() {}.getType()));

            Map<Integer, WorkReportBean> map = uIdWorkReports.get(currentId);
            if (map == null) {
                map = new LinkedHashMap<>();
            }

            // A new draft of the same type replaces the earlier one.
            map.put(type, bean);
            uIdWorkReports.put(currentId, map);
        }

        cache.remove("CACHE_KEY_WORK_REPORT_DRAFT");
        cache.put("CACHE_KEY_WORK_REPORT_DRAFT",
                gson.toJson(uIdWorkReports));
    }

    /**
     * Returns null when nothing is stored, the user has no drafts, or no draft of this type
     * exists.
     */
    public WorkReportBean getWorkReportDraft(Context context, int type) {
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_WORK_REPORT_DRAFT");
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            // Uses the same field exclusion as saveWorkReportDraft, so the skipped fields are not
            // read from the JSON.
            Map<Long, Map<Integer, WorkReportBean>> map = new GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .setExclusionStrategies(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            // 不序列化 Uri 字段
                            return f.getName().contains("uri");
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    })
                    .create()
                    .fromJson(json, new TypeToken<Map<Long, Map<Integer, WorkReportBean>>>() {
                    }.getType());
            if (map == null || map.get(getCurrentUserId()) == null) {
                return null;
            }
            return Objects.requireNonNull(map.get(getCurrentUserId())).get(type);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only one draft is kept in total: the map is built fresh with just the current user's entry,
     * so saving drops a draft stored under any other user id.
     */
    public void saveAnnouncementDraft(Context context, CreateAnnouncementReq bean) {

        Map<Long, CreateAnnouncementReq> uIdDrafts = new LinkedHashMap<>();// 存取数据
        uIdDrafts.put(getCurrentUserId(), bean);
        ACache cache = ACache.get(context.getFilesDir());
        cache.remove("CACHE_KEY_ANNOUNCEMENT_DRAFT");
        cache.put("CACHE_KEY_ANNOUNCEMENT_DRAFT", GsonUtil.toJson(uIdDrafts));
    }

    /**
     * Returns null when nothing is stored or the stored draft belongs to a different user id.
     */
    public CreateAnnouncementReq getAnnouncementDraft(Context context) {
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_ANNOUNCEMENT_DRAFT");
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            Map<Long, CreateAnnouncementReq> map = GsonUtil.toObject(json,
                    new TypeToken<Map<Long, CreateAnnouncementReq>>() {
                    }.getType());
            if (map == null || map.get(getCurrentUserId()) == null) {
                return null;
            }
            return Objects.requireNonNull(map.get(getCurrentUserId()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds the announcement at index 0 of the current user's list, so the list runs newest first
     * and getLatestAnnouncement reads index 0. Earlier entries are kept, and adding the same
     * announcement twice stores it twice.
     */
    public void saveAnnouncement(Context context, AnnouncementBean bean) {
        long currentId = getCurrentUserId();
        Map<Long, List<AnnouncementBean>> uIdBeans = new LinkedHashMap<>();// 存取数据
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_ANNOUNCEMENT_LIST");
        if (TextUtils.isEmpty(json)) {
            List<AnnouncementBean> beans = new LinkedList<>();
            beans.add(0, bean);
            uIdBeans.put(currentId, beans);
        } else {
            uIdBeans = GsonUtil.toObject(json,
                    new TypeToken<Map<Long, List<AnnouncementBean>>>() {
                    }.getType());
            List<AnnouncementBean> localBeans = uIdBeans.get(currentId);
            if (localBeans == null) {
                localBeans = new LinkedList<>();
            }
            localBeans.add(0, bean);
            uIdBeans.put(getCurrentUserId(), localBeans);
        }

        cache.remove("CACHE_KEY_ANNOUNCEMENT_LIST");
        cache.put("CACHE_KEY_ANNOUNCEMENT_LIST", GsonUtil.mapToJson(uIdBeans));
    }

    /**
     * Replaces the current user's whole list with beans in the order given; index 0 of beans is
     * what getLatestAnnouncement later returns.
     */
    public void saveAnnouncements(Context context, List<AnnouncementBean> beans) {
        long currentId = getCurrentUserId();
        Map<Long, List<AnnouncementBean>> uIdBeans = new LinkedHashMap<>();// 存取数据
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_ANNOUNCEMENT_LIST");
        if (TextUtils.isEmpty(json)) {
            uIdBeans.put(currentId, beans);
        } else {
            uIdBeans = GsonUtil.toObject(json,
                    new TypeToken<Map<Long, List<AnnouncementBean>>>() {
                    }.getType());
            uIdBeans.put(currentId, beans);
        }

        cache.remove("CACHE_KEY_ANNOUNCEMENT_LIST");
        cache.put("CACHE_KEY_ANNOUNCEMENT_LIST", GsonUtil.mapToJson(uIdBeans));
    }

    /**
     * Returns an empty list when nothing is stored and null when the map has no list for the
     * current user; the two helpers below handle both.
     */
    public List<AnnouncementBean> getAnnouncements(Context context) {
        ACache cache = ACache.get(context.getFilesDir());
        String json = cache.getAsString("CACHE_KEY_ANNOUNCEMENT_LIST");
        List<AnnouncementBean> result = new ArrayList<>();
        try {
            if (TextUtils.isEmpty(json)) {
                return result;
            }
            Map<Long, List<AnnouncementBean>> map = new GsonBuilder().enableComplexMapKeySerialization()
                    .create()
                    .fromJson(json, new TypeToken<Map<Long, List<AnnouncementBean>>>() {
                    }.getType());
            return map.get(getInstance().getCurrentUserId());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Counts the entries whose isUnread is true, e.g. flags [true, false, true] give 2; gives 0
     * when there is no list.
     */
    public int getUnreadAnnouncementCount(Context context) {
        List<AnnouncementBean> beans = getAnnouncements(context);
        int count = 0;
        if (beans == null) {
            return count;
        }
        for (AnnouncementBean bean : beans) {
            if (bean.isUnread()) {
                count += 1;
            }
        }

        return count;
    }

    /**
     * Returns the first stored entry, which saveAnnouncement keeps as the most recently added, or
     * null for a missing or empty list.
     */
    public AnnouncementBean getLatestAnnouncement(Context context) {
        List<AnnouncementBean> beans = getAnnouncements(context);
        if (beans == null || beans.size() == 0) {
            return null;
        }
        return beans.get(0);
    }
}
