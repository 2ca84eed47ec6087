/*
 * Pairs a realmGet$ reader with a realmSet$ writer for each of the 34 stored user fields, each
 * pair sharing its suffix and its type, both runs sorted alphabetically by suffix. Renaming or
 * retyping a field therefore means changing its getter and its setter together, and keeping the
 * two runs in step.
 */
package io.realm;

/**
 * Realm's per-model accessor interface for {@link com.telvavan.app.module.user.bean.UserInfo},
 * as the Realm annotation processor generates it for the app's model.
 */
public interface com_telvavan_app_module_user_bean_UserInfoRealmProxyInterface {
    /**
     * The 34 readers: the String ones can return null, while the long, int and float ones cannot,
     * so an unset number can only come back as some number.
     */
    public String realmGet$age();
    /**
     * birthday is held as a long and age separately as text; each is read and written through its
     * own pair, and nothing in this interface keeps the two in step.
     */
    public long realmGet$birthday();
    public String realmGet$blocIcon();
    public String realmGet$blocName();
    public int realmGet$bodyHeight();
    public String realmGet$busIcon();
    public String realmGet$businessNum();
    public long realmGet$businessUnitId();
    public String realmGet$businessUnitName();
    public String realmGet$contacteRrelation();
    public String realmGet$contacterName();
    public String realmGet$contacterNum();
    public String realmGet$depIcon();
    public long realmGet$departmentId();
    public String realmGet$departmentName();
    public String realmGet$hobby();
    public String realmGet$huanxinAccount();
    /**
     * id and the three other ...Id fields are longs; the departmentName, businessUnitName and
     * regionInfo texts are separate fields with their own pairs, so setting an id leaves its text
     * as it was.
     */
    public long realmGet$id();
    public int realmGet$isMarried();
    public String realmGet$jobNum();
    public String realmGet$jobStauts();
    public String realmGet$nation();
    public String realmGet$nickname();
    public String realmGet$origin();
    public String realmGet$phoneNum1();
    public String realmGet$portrait();
    public String realmGet$position();
    public String realmGet$realName();
    public String realmGet$regionInfo();
    public long realmGet$regionInfoId();
    public String realmGet$seniority();
    public int realmGet$sex();
    public String realmGet$specialty();
    /**
     * weight is the only float field; bodyHeight, isMarried and sex are the int ones.
     */
    public float realmGet$weight();
    /**
     * The 34 writers mirror the readers one for one, in the same order, each taking the type its
     * matching getter returns.
     */
    public void realmSet$age(String age);
    public void realmSet$birthday(long birthday);
    public void realmSet$blocIcon(String blocIcon);
    public void realmSet$blocName(String blocName);
    public void realmSet$bodyHeight(int bodyHeight);
    public void realmSet$busIcon(String busIcon);
    public void realmSet$businessNum(String businessNum);
    public void realmSet$businessUnitId(long businessUnitId);
    public void realmSet$businessUnitName(String businessUnitName);
    public void realmSet$contacteRrelation(String contacteRrelation);
    public void realmSet$contacterName(String contacterName);
    public void realmSet$contacterNum(String contacterNum);
    public void realmSet$depIcon(String depIcon);
    public void realmSet$departmentId(long departmentId);
    public void realmSet$departmentName(String departmentName);
    public void realmSet$hobby(String hobby);
    public void realmSet$huanxinAccount(String huanxinAccount);
    public void realmSet$id(long id);
    public void realmSet$isMarried(int isMarried);
    public void realmSet$jobNum(String jobNum);
    public void realmSet$jobStauts(String jobStauts);
    public void realmSet$nation(String nation);
    public void realmSet$nickname(String nickname);
    public void realmSet$origin(String origin);
    public void realmSet$phoneNum1(String phoneNum1);
    public void realmSet$portrait(String portrait);
    public void realmSet$position(String position);
    public void realmSet$realName(String realName);
    public void realmSet$regionInfo(String regionInfo);
    public void realmSet$regionInfoId(long regionInfoId);
    public void realmSet$seniority(String seniority);
    public void realmSet$sex(int sex);
    public void realmSet$specialty(String specialty);
    public void realmSet$weight(float weight);
}
