/*
 * Defines a user profile record that Realm can persist and that Java serialization can write out.
 * It holds personal details, emergency contact, job and organisation data, icon strings and a few
 * numeric ids. Each public getter and setter forwards to a matching realmGet$ or realmSet$ method,
 * and only those methods touch the fields. On an object made with new, that pair simply reads and
 * writes the Java field. A Realm subclass that overrides the pair redirects every read and write,
 * including the ones made by toString.
 */
package com.telvavan.app.module.user.bean;

import io.realm.RealmObject;
import io.realm.com_telvavan_app_module_user_bean_UserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The public accessors and toString never read the fields directly, so a subclass only has to
 * override the realmGet$/realmSet$ methods to change where every value comes from. New persisted
 * properties therefore need a field, a realmGet$/realmSet$ pair and a public accessor that calls
 * that pair.
 */
public class UserInfo extends RealmObject implements com_telvavan_app_module_user_bean_UserInfoRealmProxyInterface, Serializable {
    /**
     * Holds 0 until setId or realmSet$id is called. Nothing in this class checks it for uniqueness
     * or range.
     */
    private long id;                  //id
    private String realName;      //真实姓名
    private int sex;                  //性别
    /**
     * Stored as a primitive long, but getBirthday and one setBirthday overload expose it as a
     * boxed Long. The unit of the value is not fixed anywhere in this class.
     */
    private long birthday;            //生日
    private int bodyHeight;         //身高
    /**
     * A float, so weights with a fractional part survive; toString prints it with Java's float
     * formatting, for example 65.5.
     */
    private float weight;             //体重
    private int isMarried;            //婚姻状况
    private String nation;              //民族
    private String hobby;               //爱好
    private String specialty;         //特长
    private String origin;              //籍贯
    private String phoneNum1;     //电话1
    private String businessNum;    //商务号码
    private String contacterName;   //紧急联系人姓名
    private String contacterNum;   //紧急联系人电话
    private String contacteRrelation; //紧急联系人关系
    private String nickname;          //昵称
    private String jobNum;            //工号
    private String regionInfo;        //工作地点名称
    private String position;          //职位
    private String departmentName;    //部门名称
    private String businessUnitName;  //事业部名称
    private String blocName;       //集团名称
    private String seniority;         //工龄
    private String jobStauts;         //就职状态
    private String age;               //年龄
    private String portrait;         //头像
    private String busIcon;         //事业部头像
    private String depIcon;         //部门头像
    private String blocIcon;        //集团头像
    /**
     * This id and the two below default to 0 on a fresh object. They are stored apart from the
     * matching name strings, and nothing here keeps an id and its name in step.
     */
    private long businessUnitId;          //事业部id
    private long regionInfoId;            //工作地点id
    private long departmentId;            //部门id
    private String huanxinAccount;        //环信账号

    /**
     * The instanceof check is false for a plain new UserInfo(), so the cast is skipped and the
     * object stays a detached holder of field values. The body only runs its branch when a
     * RealmObjectProxy subclass is constructed.
     */
    public UserInfo() {
        // managed proxies need their Realm object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$id rather than the field, so a subclass that overrides realmGet$id
     * controls what callers see here.
     */
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getRealName() {
        return realmGet$realName();
    }

    public void setRealName(String realName) {
        realmSet$realName(realName);
    }

    public int getSex() {
        return realmGet$sex();
    }

    public void setSex(int sex) {
        realmSet$sex(sex);
    }

    /**
     * Boxes the primitive long from realmGet$birthday, so the result is never null. An unset
     * birthday comes back as 0L, not null.
     */
    public Long getBirthday() {
        return realmGet$birthday();
    }

    /**
     * The Long argument is unboxed when passed to realmSet$birthday(long), so a null argument
     * throws NullPointerException and the stored value stays unchanged.
     */
    public void setBirthday(Long birthday) {
        realmSet$birthday(birthday);
    }

    public int getBodyHeight() {
        return realmGet$bodyHeight();
    }

    public void setBodyHeight(int bodyHeight) {
        realmSet$bodyHeight(bodyHeight);
    }

    public float getWeight() {
        return realmGet$weight();
    }

    public void setWeight(float weight) {
        realmSet$weight(weight);
    }

    /**
     * Married status is an int code. This class neither checks its range nor gives meanings to its
     * values.
     */
    public int getIsMarried() {
        return realmGet$isMarried();
    }

    public void setIsMarried(int isMarried) {
        realmSet$isMarried(isMarried);
    }

    public String getNation() {
        return realmGet$nation();
    }

    public void setNation(String nation) {
        realmSet$nation(nation);
    }

    public String getHobby() {
        return realmGet$hobby();
    }

    public void setHobby(String hobby) {
        realmSet$hobby(hobby);
    }

    public String getSpecialty() {
        return realmGet$specialty();
    }

    public void setSpecialty(String specialty) {
        realmSet$specialty(specialty);
    }

    public String getOrigin() {
        return realmGet$origin();
    }

    public void setOrigin(String origin) {
        realmSet$origin(origin);
    }

    public String getPhoneNum1() {
        return realmGet$phoneNum1();
    }

    public void setPhoneNum1(String phoneNum1) {
        realmSet$phoneNum1(phoneNum1);
    }

    public String getBusinessNum() {
        return realmGet$businessNum();
    }

    public void setBusinessNum(String businessNum) {
        realmSet$businessNum(businessNum);
    }

    public String getContacterName() {
        return realmGet$contacterName();
    }

    public void setContacterName(String contacterName) {
        realmSet$contacterName(contacterName);
    }

    public String getContacterNum() {
        return realmGet$contacterNum();
    }

    public void setContacterNum(String contacterNum) {
        realmSet$contacterNum(contacterNum);
    }

    /**
     * The name is used as spelled in the field, this getter, the realmGet$/realmSet$ pair and the
     * toString label. Renaming one without the others breaks the interface methods that must
     * match.
     */
    public String getContacteRrelation() {
        return realmGet$contacteRrelation();
    }

    public void setContacteRrelation(String contacteRrelation) {
        realmSet$contacteRrelation(contacteRrelation);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getJobNum() {
        return realmGet$jobNum();
    }

    public void setJobNum(String jobNum) {
        realmSet$jobNum(jobNum);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getRegionInfo() {
        return realmGet$regionInfo();
    }

    public void setRegionInfo(String regionInfo) {
        realmSet$regionInfo(regionInfo);
    }

    public String getDepartmentName() {
        return realmGet$departmentName();
    }

    public void setDepartmentName(String departmentName) {
        realmSet$departmentName(departmentName);
    }

    public String getBusinessUnitName() {
        return realmGet$businessUnitName();
    }

    public void setBusinessUnitName(String businessUnitName) {
        realmSet$businessUnitName(businessUnitName);
    }

    public String getSeniority() {
        return realmGet$seniority();
    }

    public void setSeniority(String seniority) {
        realmSet$seniority(seniority);
    }

    /**
     * Spelled jobStauts throughout the field, accessors, interface methods and toString label, and
     * read the same way as contacteRrelation.
     */
    public String getJobStauts() {
        return realmGet$jobStauts();
    }

    public void setJobStauts(String jobStauts) {
        realmSet$jobStauts(jobStauts);
    }

    /**
     * Age is a String kept apart from birthday. Neither setter derives or updates the other, so
     * the two can disagree.
     */
    public String getAge() {
        return realmGet$age();
    }

    public void setAge(String age) {
        realmSet$age(age);
    }

    /**
     * An overload of setBirthday. A primitive long argument picks this one, while a Long object
     * picks the boxed overload above. Both end in realmSet$birthday, but this path cannot meet a
     * null.
     */
    public void setBirthday(long birthday) {
        realmSet$birthday(birthday);
    }


    /**
     * Portrait and the three icon fields below are plain strings. Nothing here checks their format
     * or whether they are empty.
     */
    public String getPortrait() {
        return realmGet$portrait();
    }

    public void setPortrait(String portrait) {
        realmSet$portrait(portrait);
    }

    public String getBlocName() {
        return realmGet$blocName();
    }

    public void setBlocName(String blocName) {
        realmSet$blocName(blocName);
    }

    public String getBusIcon() {
        return realmGet$busIcon();
    }

    public void setBusIcon(String busIcon) {
        realmSet$busIcon(busIcon);
    }

    public String getDepIcon() {
        return realmGet$depIcon();
    }

    public void setDepIcon(String depIcon) {
        realmSet$depIcon(depIcon);
    }

    public String getBlocIcon() {
        return realmGet$blocIcon();
    }

    public void setBlocIcon(String blocIcon) {
        realmSet$blocIcon(blocIcon);
    }

    /**
     * Returns 0 when no business unit id has been set, because the field is a primitive long.
     */
    public long getBusinessUnitId() {
        return realmGet$businessUnitId();
    }

    public void setBusinessUnitId(long businessUnitId) {
        realmSet$businessUnitId(businessUnitId);
    }

    public long getRegionInfoId() {
        return realmGet$regionInfoId();
    }

    public void setRegionInfoId(long regionInfoId) {
        realmSet$regionInfoId(regionInfoId);
    }

    public long getDepartmentId() {
        return realmGet$departmentId();
    }

    public void setDepartmentId(long departmentId) {
        realmSet$departmentId(departmentId);
    }

    /**
     * Null until set, and returned as stored with no trimming or checks.
     */
    public String getHuanxinAccount() {
        return realmGet$huanxinAccount();
    }

    public void setHuanxinAccount(String huanxinAccount) {
        realmSet$huanxinAccount(huanxinAccount);
    }

    /**
     * Builds a debug string of every field in declaration order, and never fails on null strings.
     */
    @Override
    public String toString() {
        // Reads through realmGet$ so a subclass shows its own values. String concatenation turns
        // null strings into the text null inside the quotes. For example, a new UserInfo() after
        // setId(7) begins UserInfo{id=7, realName='null', sex=0, birthday=0, and every later
        // numeric field also prints 0 or 0.0.
        return "UserInfo{" +
                "id=" + realmGet$id() +
                ", realName='" + realmGet$realName() + '\'' +
                ", sex=" + realmGet$sex() +
                ", birthday=" + realmGet$birthday() +
                ", bodyHeight=" + realmGet$bodyHeight() +
                ", weight=" + realmGet$weight() +
                ", isMarried=" + realmGet$isMarried() +
                ", nation='" + realmGet$nation() + '\'' +
                ", hobby='" + realmGet$hobby() + '\'' +
                ", specialty='" + realmGet$specialty() + '\'' +
                ", origin='" + realmGet$origin() + '\'' +
                ", phoneNum1='" + realmGet$phoneNum1() + '\'' +
                ", businessNum='" + realmGet$businessNum() + '\'' +
                ", contacterName='" + realmGet$contacterName() + '\'' +
                ", contacterNum='" + realmGet$contacterNum() + '\'' +
                ", contacteRrelation='" + realmGet$contacteRrelation() + '\'' +
                ", nickname='" + realmGet$nickname() + '\'' +
                ", jobNum='" + realmGet$jobNum() + '\'' +
                ", regionInfo='" + realmGet$regionInfo() + '\'' +
                ", position='" + realmGet$position() + '\'' +
                ", departmentName='" + realmGet$departmentName() + '\'' +
                ", businessUnitName='" + realmGet$businessUnitName() + '\'' +
                ", blocName='" + realmGet$blocName() + '\'' +
                ", seniority='" + realmGet$seniority() + '\'' +
                ", jobStauts='" + realmGet$jobStauts() + '\'' +
                ", age='" + realmGet$age() + '\'' +
                ", portrait='" + realmGet$portrait() + '\'' +
                ", busIcon='" + realmGet$busIcon() + '\'' +
                ", depIcon='" + realmGet$depIcon() + '\'' +
                ", blocIcon='" + realmGet$blocIcon() + '\'' +
                ", businessUnitId=" + realmGet$businessUnitId() +
                ", regionInfoId=" + realmGet$regionInfoId() +
                ", departmentId=" + realmGet$departmentId() +
                ", huanxinAccount='" + realmGet$huanxinAccount() + '\'' +
                '}';
    }

    /**
     * The realmGet$ methods are ordered alphabetically by property, not by field declaration. Each
     * returns its field unchanged, so defaults show through: null for strings, 0 for the ints and
     * longs, 0.0 for weight.
     */
    @Override
    public String realmGet$age() {
        return age;
    }

    /**
     * Returns the raw primitive. The boxing into Long happens only in getBirthday.
     */
    @Override
    public long realmGet$birthday() {
        return birthday;
    }

    @Override
    public String realmGet$blocIcon() {
        return blocIcon;
    }

    @Override
    public String realmGet$blocName() {
        return blocName;
    }

    @Override
    public int realmGet$bodyHeight() {
        return bodyHeight;
    }

    @Override
    public String realmGet$busIcon() {
        return busIcon;
    }

    @Override
    public String realmGet$businessNum() {
        return businessNum;
    }

    @Override
    public long realmGet$businessUnitId() {
        return businessUnitId;
    }

    @Override
    public String realmGet$businessUnitName() {
        return businessUnitName;
    }

    @Override
    public String realmGet$contacteRrelation() {
        return contacteRrelation;
    }

    @Override
    public String realmGet$contacterName() {
        return contacterName;
    }

    @Override
    public String realmGet$contacterNum() {
        return contacterNum;
    }

    @Override
    public String realmGet$depIcon() {
        return depIcon;
    }

    @Override
    public long realmGet$departmentId() {
        return departmentId;
    }

    @Override
    public String realmGet$departmentName() {
        return departmentName;
    }

    @Override
    public String realmGet$hobby() {
        return hobby;
    }

    @Override
    public String realmGet$huanxinAccount() {
        return huanxinAccount;
    }

    /**
     * The plain-field read behind getId and the id shown first in toString.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    /**
     * Returns the stored int code unchanged. getIsMarried adds nothing on top.
     */
    @Override
    public int realmGet$isMarried() {
        return isMarried;
    }

    @Override
    public String realmGet$jobNum() {
        return jobNum;
    }

    @Override
    public String realmGet$jobStauts() {
        return jobStauts;
    }

    @Override
    public String realmGet$nation() {
        return nation;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$origin() {
        return origin;
    }

    @Override
    public String realmGet$phoneNum1() {
        return phoneNum1;
    }

    @Override
    public String realmGet$portrait() {
        return portrait;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$realName() {
        return realName;
    }

    @Override
    public String realmGet$regionInfo() {
        return regionInfo;
    }

    @Override
    public long realmGet$regionInfoId() {
        return regionInfoId;
    }

    @Override
    public String realmGet$seniority() {
        return seniority;
    }

    @Override
    public int realmGet$sex() {
        return sex;
    }

    @Override
    public String realmGet$specialty() {
        return specialty;
    }

    /**
     * Returns the float exactly as stored by realmSet$weight, with no rounding or unit conversion.
     */
    @Override
    public float realmGet$weight() {
        return weight;
    }

    /**
     * The realmSet$ methods are also alphabetical. Each is a bare assignment with no validation,
     * so null strings, negative numbers and duplicate ids are all kept as given.
     */
    @Override
    public void realmSet$age(String age) {
        this.age = age;
    }

    /**
     * The only writer of birthday. Both setBirthday overloads end here after any unboxing.
     */
    @Override
    public void realmSet$birthday(long birthday) {
        this.birthday = birthday;
    }

    @Override
    public void realmSet$blocIcon(String blocIcon) {
        this.blocIcon = blocIcon;
    }

    @Override
    public void realmSet$blocName(String blocName) {
        this.blocName = blocName;
    }

    /**
     * Accepts any int, including zero or negative values, so a caller must check body height
     * before setting it.
     */
    @Override
    public void realmSet$bodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    @Override
    public void realmSet$busIcon(String busIcon) {
        this.busIcon = busIcon;
    }

    @Override
    public void realmSet$businessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    /**
     * Overwrites the previous business unit id and leaves businessUnitName untouched.
     */
    @Override
    public void realmSet$businessUnitId(long businessUnitId) {
        this.businessUnitId = businessUnitId;
    }

    @Override
    public void realmSet$businessUnitName(String businessUnitName) {
        this.businessUnitName = businessUnitName;
    }

    @Override
    public void realmSet$contacteRrelation(String contacteRrelation) {
        this.contacteRrelation = contacteRrelation;
    }

    @Override
    public void realmSet$contacterName(String contacterName) {
        this.contacterName = contacterName;
    }

    @Override
    public void realmSet$contacterNum(String contacterNum) {
        this.contacterNum = contacterNum;
    }

    @Override
    public void realmSet$depIcon(String depIcon) {
        this.depIcon = depIcon;
    }

    @Override
    public void realmSet$departmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    @Override
    public void realmSet$departmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public void realmSet$hobby(String hobby) {
        this.hobby = hobby;
    }

    @Override
    public void realmSet$huanxinAccount(String huanxinAccount) {
        this.huanxinAccount = huanxinAccount;
    }

    /**
     * The plain-field write behind setId. Calling it again just replaces the earlier value.
     */
    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isMarried(int isMarried) {
        this.isMarried = isMarried;
    }

    @Override
    public void realmSet$jobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    @Override
    public void realmSet$jobStauts(String jobStauts) {
        this.jobStauts = jobStauts;
    }

    @Override
    public void realmSet$nation(String nation) {
        this.nation = nation;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$origin(String origin) {
        this.origin = origin;
    }

    @Override
    public void realmSet$phoneNum1(String phoneNum1) {
        this.phoneNum1 = phoneNum1;
    }

    @Override
    public void realmSet$portrait(String portrait) {
        this.portrait = portrait;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    /**
     * Stores the reference as given. A later null here shows up as realName='null' in toString.
     */
    @Override
    public void realmSet$realName(String realName) {
        this.realName = realName;
    }

    @Override
    public void realmSet$regionInfo(String regionInfo) {
        this.regionInfo = regionInfo;
    }

    @Override
    public void realmSet$regionInfoId(long regionInfoId) {
        this.regionInfoId = regionInfoId;
    }

    @Override
    public void realmSet$seniority(String seniority) {
        this.seniority = seniority;
    }

    @Override
    public void realmSet$sex(int sex) {
        this.sex = sex;
    }

    @Override
    public void realmSet$specialty(String specialty) {
        this.specialty = specialty;
    }

    /**
     * The last setter in the class. Like the rest, it stores the argument directly, and getWeight
     * and toString read it back through realmGet$weight.
     */
    @Override
    public void realmSet$weight(float weight) {
        this.weight = weight;
    }
}
