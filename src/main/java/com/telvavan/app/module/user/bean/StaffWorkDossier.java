/*
 * Plain data holder for one staff member's work record: ids for the staff member, region,
 * position, department and business unit, plus transfer, probation, contract and resignation
 * details and several agreement fields. Dates and salaries are held as long values, and status and
 * agreement fields as int.
 */
package com.telvavan.app.module.user.bean;

/**
 * 员工工作档案
 */

public class StaffWorkDossier {
    private long id;
    private int staffId;              //员工ID
    private int regionInfoId;               //地区
    private long transferDate;               //调动日期
    private String transferReason;            //调动原因
    private long becomeDate;               //转正日期
    /**
     * The salaries after and during probation are whole long numbers, with no fractional part.
     */
    private long becomeSalary;             //转正薪资
    private long trialSalary;              //试用薪资
    private long resignationDate;               //离职日期
    private String resignationReason;           //离职原因
    private long applyResignationDate;               //申请离职日期
    private String resignationType;                     //离职类型
    private String salaryRemark;              //备注说明
    private int staffPosition;        //员工职位
    /**
     * Job status is an int code whose meanings are not defined here.
     */
    private int jobStatus;                //在职状态
    private long entryTime;                  //入职时间
    private long contractStartDate;                   //合同开始时间
    private long contractEndDate;                     //合同结束时间
    /**
     * The agreement, notice and authorization fields are ints, not booleans.
     */
    private int internshipAgree;                    //实习协议
    private int newStaffNotice;                        //新员工说明
    private int businessUnitId;                    //事业单位
    private int driverAuth;                      //行车授权
    private int departmentId;                    //部门
    private int confidentialityAgree;                    //保密协议
}
