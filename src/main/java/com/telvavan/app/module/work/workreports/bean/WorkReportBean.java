package com.telvavan.app.module.work.workreports.bean;

import java.io.Serializable;
import java.util.List;

/**
 * description: 工作汇报列表项目
 */

public class WorkReportBean implements Serializable {
    /**
     * Serializable because a report travels as the "report_detail" Intent extra. For that to work,
     * every ImageBean, ReceiverBean and WorkLabelBean held in the lists must be serializable too.
     */
    private String id;
    private String title;
    private long createDate;
    /**
     * Numeric flag. The received list removes an entry when this is 0 and the detail screen also
     * returns reportFlag 1.
     */
    private int isCheck;//是否已审核
    private int isNewCheck;//是否新审批
    private int isModify;//是否可修改
    private String content;
    private List<ImageBean> imageList;//图片列表
    private List<ReceiverBean> receiverList;//抄送列表
    private List<WorkLabelBean> workTypes;//标签列表
    /**
     * This count and receiverTotal are stored apart from the lists, and nothing here keeps them
     * equal to the list sizes.
     */
    private int checkCount;//评论总数
    private int receiverTotal;//抄送总数

    private long reporterId;//汇报人id
    private String portrait;//汇报人头像地址
    private String reporterName;//汇报人名字
    /**
     * Carried alongside workTypes. This class never syncs the two, so either one can be set
     * without the other.
     */
    private String workTypeStr;//用于返回汇报标签，逗号分隔

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsNewCheck() {
        return isNewCheck;
    }

    public void setIsNewCheck(int isNewCheck) {
        this.isNewCheck = isNewCheck;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public List<ReceiverBean> getReceiverList() {
        return receiverList;
    }

    public void setReceiverList(List<ReceiverBean> receiverList) {
        this.receiverList = receiverList;
    }

    public List<WorkLabelBean> getWorkTypes() {
        return workTypes;
    }

    public void setWorkTypes(List<WorkLabelBean> workTypes) {
        this.workTypes = workTypes;
    }

    public int getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public int getReceiverTotal() {
        return receiverTotal;
    }

    public void setReceiverTotal(int receiverTotal) {
        this.receiverTotal = receiverTotal;
    }

    public long getReporterId() {
        return reporterId;
    }

    public void setReporterId(long reporterId) {
        this.reporterId = reporterId;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getWorkTypeStr() {
        return workTypeStr;
    }

    public void setWorkTypeStr(String workTypeStr) {
        this.workTypeStr = workTypeStr;
    }

    /**
     * Nested lists print through their own toString, so the output depends on the item beans.
     */
    @Override
    public String toString() {
        return "WorkReportBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", createDate=" + createDate +
                ", isCheck=" + isCheck +
                ", isNewCheck=" + isNewCheck +
                ", isModify=" + isModify +
                ", content='" + content + '\'' +
                ", imageList=" + imageList +
                ", receiverList=" + receiverList +
                ", workTypes=" + workTypes +
                ", checkCount=" + checkCount +
                ", receiverTotal=" + receiverTotal +
                ", reporterId=" + reporterId +
                ", portrait='" + portrait + '\'' +
                ", reporterName='" + reporterName + '\'' +
                ", workTypeStr='" + workTypeStr + '\'' +
                '}';
    }
}
