package com.telvavan.app.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * API Service 接口
 */
public interface ApiService {

    /**
     * 获取售后数据
     */
    @POST("staff/getAfterSaleData.json")
    Call<ResponseBody> getAfterSaleData(@Body RequestBody requestBody);

    /**
     * 保存消息
     */
    @POST("message/save.json")
    Call<ResponseBody> saveMessage(@Body RequestBody requestBody);

    /**
     * 收件箱
     */
    @POST("message/list.json")
    Call<ResponseBody> listMessages(@Body RequestBody requestBody);

    /**
     * 消息详情
     */
    @POST("message/show.json")
    Call<ResponseBody> showMessage(@Body RequestBody requestBody);

    /**
     * 发件箱
     */
    @POST("message/sendMessageList.json")
    Call<ResponseBody> listSentMessages(@Body RequestBody requestBody);

    /**
     * 收藏消息
     */
    @POST("message/collectMsg.json")
    Call<ResponseBody> collectMessage(@Body RequestBody requestBody);

    /**
     * 取消收藏消息
     */
    @POST("message/disCollectMsg.json")
    Call<ResponseBody> disCollectMessage(@Body RequestBody requestBody);

    /**
     * 消息是否已收藏及已读
     */
    @POST("message/isCollectAndReadMsg.json")
    Call<ResponseBody> isCollectAndReadMessage(@Body RequestBody requestBody);

    /**
     * 我的收藏消息列表
     */
    @POST("msgCollect/list.json")
    Call<ResponseBody> listMessageCollects(@Body RequestBody requestBody);

    /**
     * 会话列表
     */
    @POST("message/getConversationList.json")
    Call<ResponseBody> getConversationList(@Body RequestBody requestBody);

    /**
     * 保存群
     */
    @POST("group/save.json")
    Call<ResponseBody> saveGroup(@Body RequestBody requestBody);

    /**
     * 获取可添加的群成员
     */
    @POST("group/getAddGroupMemberList.json")
    Call<ResponseBody> getAddGroupMemberList(@Body RequestBody requestBody);

    /**
     * 群成员列表
     */
    @POST("group/memberList.json")
    Call<ResponseBody> getGroupMemberList(@Body RequestBody requestBody);

    /**
     * 获取群信息
     */
    @POST("group/show.json")
    Call<ResponseBody> showGroup(@Body RequestBody requestBody);

    /**
     * 删除群成员
     */
    @POST("group/delGroupMember.json")
    Call<ResponseBody> deleteGroupMember(@Body RequestBody requestBody);

    /**
     * 转让群主
     */
    @POST("group/transferChatGroupOwner.json")
    Call<ResponseBody> transferGroupOwner(@Body RequestBody requestBody);

    /**
     * 保存群备注
     */
    @POST("group/saveGroupRemark.json")
    Call<ResponseBody> saveGroupRemark(@Body RequestBody requestBody);

    /**
     * 添加群成员
     */
    @POST("group/addGroupMember.json")
    Call<ResponseBody> addGroupMember(@Body RequestBody requestBody);

    /**
     * 订单类型列表
     */
    @POST("orderType/getOrderType.json")
    Call<ResponseBody> getOrderType(@Body RequestBody requestBody);

    /**
     * 汽车品牌列表
     */
    @POST("carBrand/list.json")
    Call<ResponseBody> listCarBrands(@Body RequestBody requestBody);

    /**
     * 车系列表
     */
    @POST("carSeries/list.json")
    Call<ResponseBody> listCarSeries(@Body RequestBody requestBody);

    /**
     * 车型列表
     */
    @POST("carModel/list.json")
    Call<ResponseBody> listCarModels(@Body RequestBody requestBody);

    /**
     * 车型信息
     */
    @POST("carModel/carModelInfo.json")
    Call<ResponseBody> getCarModelInfo(@Body RequestBody requestBody);

    /**
     * 车辆属性值列表
     */
    @POST("carProValue/list.json")
    Call<ResponseBody> listCarProValues(@Body RequestBody requestBody);

    /**
     * 车辆内饰列表
     */
    @POST("carUpholsteryValue/list.json")
    Call<ResponseBody> listCarUpholsteryValues(@Body RequestBody requestBody);

    /**
     * 获取保险公司列表
     */
    @POST("insuranceCompany/list.json")
    Call<ResponseBody> listInsuranceCompanies(@Body RequestBody requestBody);

    /**
     * 获取员工爱好标签列表
     */
    @POST("staff/hobbyLabelList.json")
    Call<ResponseBody> getHobbyLabelList();

    /**
     * 获取最新系统通知
     */
    @GET("notice/newNotice/{id}.json")
    Call<ResponseBody> getNewNotice(@Path("id") long noticeId);

    /**
     * 登录接口
     */
    @POST("staff/login.json")
    Call<ResponseBody> login(@Body RequestBody requestBody);

    /**
     * 工作汇报查看
     */
    @GET("workReport/show/{id}.json")
    Call<ResponseBody> showWorkReport(@Path("id") String id);

    /**
     * 保存客户肖像
     */
    @POST("customer/savePortrait.json")
    Call<ResponseBody> saveCustomerPortrait(@Body RequestBody requestBody);

    /**
     * 正在接待客户列表
     */
    @POST("customer/accessingList.json")
    Call<ResponseBody> listAccessingCustomers(@Body RequestBody requestBody);

    /**
     * 获取销售人员列表
     */
    @POST("customer/getSellerList.json")
    Call<ResponseBody> getSellerList(@Body RequestBody requestBody);

    /**
     * 转交客户
     */
    @POST("customer/changeStaff.json")
    Call<ResponseBody> changeCustomerStaff(@Body RequestBody requestBody);

    /**
     * 创建临时客户
     */
    @POST("customerTemp/create.json")
    Call<ResponseBody> createTempCustomer(@Body RequestBody requestBody);

    /**
     * 根据临时客户信息创建客户
     */
    @POST("customerTemp/createCustomer.json")
    Call<ResponseBody> createCustomer(@Body RequestBody requestBody);

    /**
     * 协助接待
     */
    @POST("customerTemp/assistingReception.json")
    Call<ResponseBody> assistTempCustomerReception(@Body RequestBody requestBody);

    /**
     * 申请客户转交
     */
    @POST("customerTemp/applyCustomerChangeSave.json")
    Call<ResponseBody> saveCustomerChangeApply(@Body RequestBody requestBody);

    /**
     * 根据车牌号获取客户
     */
    @POST("customer/getCustomerInfoAndCarInfoByNumberPlate.json")
    Call<ResponseBody> getCustomerByNumberPlate(@Body RequestBody requestBody);

    /**
     * 清除临时客户信息
     */
    @POST("customerTemp/clear.json")
    Call<ResponseBody> clearTempCustomer(@Body RequestBody requestBody);

    /**
     * 处理客户投诉
     */
    @POST("complaintRecord/handleComplaint.json")
    Call<ResponseBody> handleComplaint(@Body RequestBody requestBody);

    /**
     * 维修单客户列表
     */
    @POST("repairOrder/customerList.json")
    Call<ResponseBody> listCustomerRepairOrders(@Body RequestBody requestBody);

    /**
     * 维修单客户详情
     */
    @POST("repairOrder/customerShow.json")
    Call<ResponseBody> showCustomerRepairOrder(@Body RequestBody requestBody);

    /**
     * 车辆维修单转售后
     */
    @POST("repairOrder/changeAfterSale.json")
    Call<ResponseBody> changeRepairOrderAfterSale(@Body RequestBody requestBody);

    /**
     * 保存回访记录
     */
    @POST("afterSaleVisitRecord/save.json")
    Call<ResponseBody> saveAfterSaleVisitRecord(@Body RequestBody requestBody);

    /**
     * 维修单列表
     */
    @POST("repairOrder/orderList.json")
    Call<ResponseBody> listRepairOrders(@Body RequestBody requestBody);

    /**
     * 施工单列表
     */
    @POST("repairOrder/constructionList.json")
    Call<ResponseBody> listConstructions(@Body RequestBody requestBody);

    /**
     * 施工单详情
     */
    @POST("repairOrder/constructionDetail.json")
    Call<ResponseBody> getConstructionDetail(@Body RequestBody requestBody);

    /**
     * 施工状态变更
     */
    @POST("repairOrder/constructionStateChange.json")
    Call<ResponseBody> changeConstructionState(@Body RequestBody requestBody);

    /**
     * 质检状态变更
     */
    @POST("repairOrder/qualityStateChange.json")
    Call<ResponseBody> changeQualityState(@Body RequestBody requestBody);

    /**
     * 查找维修单
     */
    @POST("repairOrder/list.json")
    Call<ResponseBody> listAllRepairOrders(@Body RequestBody requestBody);

    /**
     * 维修单详情
     */
    @POST("repairOrder/orderDetail.json")
    Call<ResponseBody> getRepairOrderDetail(@Body RequestBody requestBody);

    /**
     * 获取回访信息
     */
    @POST("afterSaleVisitRecord/show.json")
    Call<ResponseBody> showAfterSaleVisitRecord(@Body RequestBody requestBody);

    /**
     * 回访记录列表
     */
    @POST("afterSaleVisitRecord/list.json")
    Call<ResponseBody> listAfterSaleVisitRecords(@Body RequestBody requestBody);

    /**
     * 维修看板数据
     */
    @POST("repairOrder/repairBoard.json")
    Call<ResponseBody> getRepairBoard(@Body RequestBody requestBody);

    /**
     * 维修项目列表
     */
    @POST("repairItem/list.json")
    Call<ResponseBody> listRepairItems(@Body RequestBody requestBody);

    /**
     * 保险类型列表
     */
    @POST("insuranceType/list.json")
    Call<ResponseBody> listInsuranceTypes(@Body RequestBody requestBody);

    /**
     * 部门收入类型列表
     */
    @POST("depIncomeType/list.json")
    Call<ResponseBody> listDepIncomeTypes(@Body RequestBody requestBody);

    /**
     * 部门成本类型列表
     */
    @POST("depCostType/list.json")
    Call<ResponseBody> listDepCostTypes(@Body RequestBody requestBody);

    /**
     * 收到的汇报列表
     */
    @POST("workReport/receiveReportList.json")
    Call<ResponseBody> listReceiveReports(@Body RequestBody requestBody);

    /**
     * 收到汇报的员工列表
     */
    @POST("workReport/receiveReportStaffList.json")
    Call<ResponseBody> listReceiveReportStaff(@Body RequestBody requestBody);

    /**
     * 工作汇报列表
     */
    @POST("workReport/list.json")
    Call<ResponseBody> listWorkReports(@Body RequestBody requestBody);

    /**
     * 收到的汇报查看
     */
    @POST("workReport/receiveReportShow.json")
    Call<ResponseBody> showReceiveReport(@Body RequestBody requestBody);

    /**
     * 工作汇报记录保存
     */
    @POST("workReportRecord/save.json")
    Call<ResponseBody> saveWorkReportRecord(@Body RequestBody requestBody);

    /**
     * 工作类型列表
     */
    @POST("workType/list.json")
    Call<ResponseBody> listWorkTypes(@Body RequestBody requestBody);

    /**
     * 工作汇报保存
     */
    @POST("workReport/save.json")
    Call<ResponseBody> saveWorkReport(@Body RequestBody requestBody);

    /**
     * 获取工作汇报七牛上传Token
     */
    @POST("qiniu/getWorkReportUpToken.json")
    Call<ResponseBody> getWorkReportUploadToken(@Body RequestBody requestBody);

    /**
     * 七牛图片批量删除
     */
    @POST("qiniu/imgBatchDelete.json")
    Call<ResponseBody> deleteImagesBatch(@Body RequestBody requestBody);

    /**
     * 客户统计信息
     */
    @POST("customer/cutomerCount.json")
    Call<ResponseBody> countCustomers(@Body RequestBody requestBody);

    /**
     * 客户列表(第二版)
     */
    @POST("customer/v2/customerList.json")
    Call<ResponseBody> listCustomersV2(@Body RequestBody requestBody);

    /**
     * 展示客户详情
     */
    @POST("customer/show.json")
    Call<ResponseBody> showCustomer(@Body RequestBody requestBody);

    /**
     * 获取正在接待客户列表
     */
    @POST("customer/beingAccess.json")
    Call<ResponseBody> getBeingAccessCustomers(@Body RequestBody requestBody);

    /**
     * 保存客户意向
     */
    @POST("customerIntention/save.json")
    Call<ResponseBody> saveCustomerIntention(@Body RequestBody requestBody);

    /**
     * 保存接待记录
     */
    @POST("accessCustomerRecord/save.json")
    Call<ResponseBody> saveAccessCustomerRecord(@Body RequestBody requestBody);

    /**
     * 更新接待记录
     */
    @POST("accessCustomerRecord/receptionUpdate.json")
    Call<ResponseBody> updateAccessReception(@Body RequestBody requestBody);

    /**
     * 接待记录列表
     */
    @POST("accessCustomerRecord/list.json")
    Call<ResponseBody> listAccessCustomerRecords(@Body RequestBody requestBody);

    /**
     * 获取试驾七牛上传Token
     */
    @POST("qiniu/getTestDriveUpToken.json")
    Call<ResponseBody> getTestDriveUploadToken(@Body RequestBody requestBody);

    /**
     * 获取试乘试驾车辆列表
     */
    @POST("testCar/list.json")
    Call<ResponseBody> listTestCars(@Body RequestBody requestBody);

    /**
     * 保存试乘试驾内容
     */
    @POST("accessCustomerRecord/testDriveContentSave.json")
    Call<ResponseBody> saveTestDriveContent(@Body RequestBody requestBody);

    /**
     * 跟进客户
     */
    @POST("customer/followCustomer.json")
    Call<ResponseBody> followCustomer(@Body RequestBody requestBody);

    /**
     * 查询客户
     */
    @POST("customer/queryCustomer.json")
    Call<ResponseBody> queryCustomer(@Body RequestBody requestBody);

    /**
     * 获取客户肖像七牛上传Token
     */
    @POST("qiniu/getCustomerPortraitUpToken.json")
    Call<ResponseBody> getCustomerPortraitUploadToken(@Body RequestBody requestBody);

    /**
     * 获取员工特长标签列表
     */
    @POST("staff/specialtiesLabelList.json")
    Call<ResponseBody> getSpecialtiesLabelList();

    /**
     * 获取验证码
     */
    @POST("staff/getCaptcha.json")
    Call<ResponseBody> getCaptcha(@Body RequestBody requestBody);

    /**
     * 显示接待单
     */
    @GET("accessCustomerRecord/show/{id}.json")
    Call<ResponseBody> showAccessCustomerRecord(@Path("id") String id);

    /**
     * 精品库存列表
     */
    @POST("boutiqueStock/list.json")
    Call<ResponseBody> listBoutiqueStock(@Body RequestBody requestBody);

    /**
     * 车辆库存列表
     */
    @POST("carStock/carStockList.json")
    Call<ResponseBody> listCarStock(@Body RequestBody requestBody);

    /**
     * 车辆库存统计
     */
    @POST("carStock/carStockCount.json")
    Call<ResponseBody> countCarStock(@Body RequestBody requestBody);

    /**
     * 文章列表
     */
    @POST("article/list.json")
    Call<ResponseBody> listArticles(@Body RequestBody requestBody);

    /**
     * 收藏文章
     */
    @POST("articleCollect/collectArticle.json")
    Call<ResponseBody> collectArticle(@Body RequestBody requestBody);

    /**
     * 取消收藏文章
     */
    @POST("articleCollect/disCollectArticle.json")
    Call<ResponseBody> disCollectArticle(@Body RequestBody requestBody);

    /**
     * 收藏文章列表
     */
    @POST("articleCollect/articleCollectList.json")
    Call<ResponseBody> listArticleCollects(@Body RequestBody requestBody);

    /**
     * 保存售出单
     */
    @POST("saleOrder/save.json")
    Call<ResponseBody> saveSaleOrder(@Body RequestBody requestBody);

    /**
     * 保存流水单
     */
    @POST("flowSheet/save.json")
    Call<ResponseBody> saveFlowSheet(@Body RequestBody requestBody);

    /**
     * 售出单列表
     */
    @POST("saleOrder/list.json")
    Call<ResponseBody> listSaleOrders(@Body RequestBody requestBody);

    /**
     * 流水单列表
     */
    @POST("flowSheet/list.json")
    Call<ResponseBody> listFlowSheets(@Body RequestBody requestBody);

    /**
     * 获取综合收入折线图
     */
    @POST("integrativeRevenue/getLineChart.json")
    Call<ResponseBody> getIntegrativeRevenueLineChart(@Body RequestBody requestBody);

    /**
     * 获取收入金额图表
     */
    @POST("integrativeRevenue/getRevenueAmountChart.json")
    Call<ResponseBody> getRevenueAmountChart(@Body RequestBody requestBody);

    /**
     * 获取成本金额图表
     */
    @POST("integrativeRevenue/getCostAmountChart.json")
    Call<ResponseBody> getCostAmountChart(@Body RequestBody requestBody);

    /**
     * "售出单"折线图
     */
    @POST("saleOrderDataShow/getLineChart.json")
    Call<ResponseBody> getSaleOrderLineChart(@Body RequestBody requestBody);

    /**
     * "售出单"收入类型
     */
    @POST("saleOrderDataShow/getSaleOrderRevenueType.json")
    Call<ResponseBody> getSaleOrderRevenueType(@Body RequestBody requestBody);

    /**
     * "售出单"成本类型
     */
    @POST("saleOrderDataShow/getSaleOrderCostType.json")
    Call<ResponseBody> getSaleOrderCostType(@Body RequestBody requestBody);

    /**
     * "售出单"车型收入和成本
     */
    @POST("saleOrderDataShow/getSaleOrderRevenueAndCostByCarModel.json")
    Call<ResponseBody> getSaleOrderRevenueCostByCarModel(@Body RequestBody requestBody);

    /**
     * 客户折线图
     */
    @POST("customerStatistics/getCustomerLineData.json")
    Call<ResponseBody> getCustomerLineData(@Body RequestBody requestBody);

    /**
     * 客户等级数据
     */
    @POST("customerStatistics/getCustomerLevelData.json")
    Call<ResponseBody> getCustomerLevelData(@Body RequestBody requestBody);

    /**
     * 客户来源数据
     */
    @POST("customerStatistics/getCustomerSourceData.json")
    Call<ResponseBody> getCustomerSourceData(@Body RequestBody requestBody);

    /**
     * 客户意向车型数据
     */
    @POST("customerStatistics/getCustomerLikeCarData.json")
    Call<ResponseBody> getCustomerLikeCarData(@Body RequestBody requestBody);

    /**
     * 接待量
     */
    @POST("customerStatistics/getCustomerReceptionData.json")
    Call<ResponseBody> getCustomerReceptionData(@Body RequestBody requestBody);

    /**
     * 客户接待类型数据
     */
    @POST("customerStatistics/getCustomerAccessTypeData.json")
    Call<ResponseBody> getCustomerAccessTypeData(@Body RequestBody requestBody);

    /**
     * 车险合同列表
     */
    @POST("insuranceContract/list.json")
    Call<ResponseBody> listInsuranceContracts(@Body RequestBody requestBody);

    /**
     * 按揭合同列表
     */
    @POST("mortgageContract/list.json")
    Call<ResponseBody> listMortgageContracts(@Body RequestBody requestBody);

    /**
     * 维修单追加维修项目
     */
    @POST("repairOrder/appendRepairItem.json")
    Call<ResponseBody> appendRepairItem(@Body RequestBody requestBody);

    /**
     * 维修单追加配件
     */
    @POST("repairOrder/appendRepairOrderAccessories.json")
    Call<ResponseBody> appendRepairOrderAccessories(@Body RequestBody requestBody);

    /**
     * 售后班组列表
     */
    @POST("afterSaleGroup/list.json")
    Call<ResponseBody> listAfterSaleGroups(@Body RequestBody requestBody);

    /**
     * 维修单派工
     */
    @POST("repairOrder/dispatch.json")
    Call<ResponseBody> dispatchRepairOrder(@Body RequestBody requestBody);

    /**
     * 精品入库单列表
     */
    @POST("boutiqueInOrder/list.json")
    Call<ResponseBody> listBoutiqueInOrders(@Body RequestBody requestBody);

    /**
     * 展示精品入库单
     */
    @POST("boutiqueInOrder/show.json")
    Call<ResponseBody> showBoutiqueInOrder(@Body RequestBody requestBody);

    /**
     * 配件入库单列表
     */
    @POST("accessoriesInOrder/list.json")
    Call<ResponseBody> listAccessoriesInOrders(@Body RequestBody requestBody);

    /**
     * 展示配件入库单
     */
    @POST("accessoriesInOrder/show.json")
    Call<ResponseBody> showAccessoriesInOrder(@Body RequestBody requestBody);

    /**
     * 展示精品
     */
    @POST("boutique/show.json")
    Call<ResponseBody> showBoutique(@Body RequestBody requestBody);

    /**
     * 展示配件
     */
    @POST("accessories/show.json")
    Call<ResponseBody> showAccessories(@Body RequestBody requestBody);

    /**
     * 精品入库单保存
     */
    @POST("boutiqueInOrder/save.json")
    Call<ResponseBody> saveBoutiqueInOrder(@Body RequestBody requestBody);

    /**
     * 配件入库单保存
     */
    @POST("accessoriesInOrder/save.json")
    Call<ResponseBody> saveAccessoriesInOrder(@Body RequestBody requestBody);

    /**
     * 仓库列表
     */
    @POST("warehouse/list.json")
    Call<ResponseBody> listWarehouses(@Body RequestBody requestBody);

    /**
     * 仓位列表
     */
    @POST("warehousePosition/getWarehousePositionList.json")
    Call<ResponseBody> listWarehousePositions(@Body RequestBody requestBody);

    /**
     * 精品保存
     */
    @POST("boutique/save.json")
    Call<ResponseBody> saveBoutique(@Body RequestBody requestBody);

    /**
     * 配件保存
     */
    @POST("accessories/save.json")
    Call<ResponseBody> saveAccessories(@Body RequestBody requestBody);

    /**
     * 配件盘点单列表
     */
    @POST("accessoriesInventoryOrder/list.json")
    Call<ResponseBody> listAccessoriesInventoryOrders(@Body RequestBody requestBody);

    /**
     * 精品盘点单列表
     */
    @POST("boutiqueInventoryOrder/list.json")
    Call<ResponseBody> listBoutiqueInventoryOrders(@Body RequestBody requestBody);

    /**
     * 展示配件盘点单
     */
    @POST("accessoriesInventoryOrder/show.json")
    Call<ResponseBody> showAccessoriesInventoryOrder(@Body RequestBody requestBody);

    /**
     * 精品盘点单展示
     */
    @POST("boutiqueInventoryOrder/show.json")
    Call<ResponseBody> showBoutiqueInventoryOrder(@Body RequestBody requestBody);

    /**
     * 精品盘点扫描精品
     */
    @POST("boutiqueInventoryOrder/scanBoutique.json")
    Call<ResponseBody> scanBoutique(@Body RequestBody requestBody);

    /**
     * 配件盘点扫描配件
     */
    @POST("accessoriesInventoryOrder/scanAccessories.json")
    Call<ResponseBody> scanAccessories(@Body RequestBody requestBody);

    /**
     * 精品盘点单保存
     */
    @POST("boutiqueInventoryOrder/save.json")
    Call<ResponseBody> saveBoutiqueInventoryOrder(@Body RequestBody requestBody);

    /**
     * 配件盘点单保存
     */
    @POST("accessoriesInventoryOrder/save.json")
    Call<ResponseBody> saveAccessoriesInventoryOrder(@Body RequestBody requestBody);

    /**
     * 配件库存列表
     */
    @POST("accessoriesStock/accessoriesStockList.json")
    Call<ResponseBody> listAccessoriesStock(@Body RequestBody requestBody);

    /**
     * 配件库存记录列表
     */
    @POST("accessoriesStock/list.json")
    Call<ResponseBody> listAccessoriesStockItems(@Body RequestBody requestBody);

    /**
     * 业务单元收入类型列表
     */
    @POST("busUnitIncomeType/list.json")
    Call<ResponseBody> listBusUnitIncomeTypes();

    /**
     * 验证登录令牌
     */
    @POST("staff/checkLoginToken.json")
    Call<ResponseBody> checkLoginToken(@Body RequestBody requestBody);

    /**
     * 售出单详情
     */
    @GET("saleOrder/show/{id}.json")
    Call<ResponseBody> showSaleOrder(@Path("id") String id);

    /**
     * 精品合同退库
     */
    @POST("boutiqueContract/backStock.json")
    Call<ResponseBody> backStockBoutiqueContract(@Body RequestBody requestBody);

    /**
     * 获取我的待办列表
     */
    @POST("staff/backLogList.json")
    Call<ResponseBody> listBackLogs(@Body RequestBody requestBody);

    /**
     * 获取待办数量
     */
    @POST("staff/getBackLogCount.json")
    Call<ResponseBody> getBackLogCount(@Body RequestBody requestBody);

    /**
     * 维修单详情
     */
    @POST("repairOrder/show.json")
    Call<ResponseBody> showRepairOrder(@Body RequestBody requestBody);

    /**
     * 审核维修单修改
     */
    @POST("repairOrderModify/auditModifyOrder.json")
    Call<ResponseBody> auditModifyOrder(@Body RequestBody requestBody);

    /**
     * 销售合同审核
     */
    @POST("carSalesContract/carSalesContractAudit.json")
    Call<ResponseBody> auditCarSalesContract(@Body RequestBody requestBody);

    /**
     * 销售合同作废审核
     */
    @POST("carSalesContract/carSalesContractInvalidAudit.json")
    Call<ResponseBody> auditInvalidCarSalesContract(@Body RequestBody requestBody);

    /**
     * 审核销售合同修改
     */
    @POST("carSalesContract/auditModifyContract.json")
    Call<ResponseBody> auditModifyContract(@Body RequestBody requestBody);

    /**
     * 维修工单审核
     */
    @POST("repairOrder/orderAudit.json")
    Call<ResponseBody> auditRepairOrder(@Body RequestBody requestBody);

    /**
     * 上牌合同列表
     */
    @POST("carNumContract/list.json")
    Call<ResponseBody> listCarNumContracts(@Body RequestBody requestBody);

    /**
     * 上牌合同详情
     */
    @POST("carNumContract/show.json")
    Call<ResponseBody> showCarNumContract(@Body RequestBody requestBody);

    /**
     * 获取合同附件七牛上传Token
     */
    @POST("qiniu/getAttachmentContractUpToken.json")
    Call<ResponseBody> getAttachmentContractUploadToken(@Body RequestBody requestBody);

    /**
     * 提交车险合同审核
     */
    @POST("insuranceContract/submitInsuranceContractAudit.json")
    Call<ResponseBody> submitInsuranceContractAudit(@Body RequestBody requestBody);

    /**
     * 按揭合同完成
     */
    @POST("mortgageContract/mortgageContractFinish.json")
    Call<ResponseBody> finishMortgageContract(@Body RequestBody requestBody);

    /**
     * 上牌合同完成
     */
    @POST("carNumContract/carNumContractFinish.json")
    Call<ResponseBody> finishCarNumContract(@Body RequestBody requestBody);

    /**
     * 购车完成
     */
    @POST("carNumContract/carPurchaseFinish.json")
    Call<ResponseBody> finishCarPurchase(@Body RequestBody requestBody);

    /**
     * 获取金融机构列表
     */
    @POST("financialOrg/list.json")
    Call<ResponseBody> listFinancialOrgs(@Body RequestBody requestBody);

    /**
     * 获取车辆销售合同列表
     */
    @POST("carSalesContract/list.json")
    Call<ResponseBody> listCarSalesContracts(@Body RequestBody requestBody);

    /**
     * 快速保存销售合同
     */
    @POST("carSalesContract/quickSave.json")
    Call<ResponseBody> quickSaveCarSalesContract(@Body RequestBody requestBody);

    /**
     * 车辆分配/取消分配
     */
    @POST("carSalesContract/contractAssgnationCarOrReleaseCar.json")
    Call<ResponseBody> assignOrReleaseCar(@Body RequestBody requestBody);

    /**
     * 精品合同安装列表
     */
    @POST("boutiqueContract/boutiqueContractInstallList.json")
    Call<ResponseBody> listBoutiqueContractInstalls(@Body RequestBody requestBody);

    /**
     * 精品合同列表展示
     */
    @POST("boutiqueContract/boutiqueContractListShow.json")
    Call<ResponseBody> showBoutiqueContractList(@Body RequestBody requestBody);

    /**
     * 安装精品
     */
    @POST("boutiqueContract/installBoutique.json")
    Call<ResponseBody> installBoutique(@Body RequestBody requestBody);

    /**
     * 二维码状态更新
     */
    @POST("qrCode/updateState.json")
    Call<ResponseBody> updateQrCodeState(@Body RequestBody requestBody);

    /**
     * 配件领料单出库
     */
    @POST("accessoriesReceiveOrder/outStock.json")
    Call<ResponseBody> outStockAccessoriesReceive(@Body RequestBody requestBody);

    /**
     * 精品领料单出库
     */
    @POST("boutiqueReceiveOrder/outStock.json")
    Call<ResponseBody> outStockBoutiqueReceive(@Body RequestBody requestBody);

    /**
     * 配件领料单退库
     */
    @POST("accessoriesReceiveOrder/backStock.json")
    Call<ResponseBody> backStockAccessoriesReceive(@Body RequestBody requestBody);

    /**
     * 精品领料单退库
     */
    @POST("boutiqueReceiveOrder/backStock.json")
    Call<ResponseBody> backStockBoutiqueReceive(@Body RequestBody requestBody);

    /**
     * 配件出库
     */
    @POST("accessoriesStock/outStock.json")
    Call<ResponseBody> outStockAccessories(@Body RequestBody requestBody);

    /**
     * 配件退库
     */
    @POST("accessoriesStock/backStock.json")
    Call<ResponseBody> backStockAccessories(@Body RequestBody requestBody);

    /**
     * 维修单精品出库
     */
    @POST("repairOrderBoutique/outStock.json")
    Call<ResponseBody> outStockRepairOrderBoutique(@Body RequestBody requestBody);

    /**
     * 维修单精品退库
     */
    @POST("repairOrderBoutique/backStock.json")
    Call<ResponseBody> backStockRepairOrderBoutique(@Body RequestBody requestBody);

    /**
     * 玩车精品出库
     */
    @POST("playCarBoutique/outStock.json")
    Call<ResponseBody> outStockPlayCarBoutique(@Body RequestBody requestBody);

    /**
     * 玩车精品退库
     */
    @POST("playCarBoutique/backStock.json")
    Call<ResponseBody> backStockPlayCarBoutique(@Body RequestBody requestBody);

    /**
     * 精品合同出库
     */
    @POST("boutiqueContract/outStock.json")
    Call<ResponseBody> outStockBoutiqueContract(@Body RequestBody requestBody);

    /**
     * 业务单元成本类型列表
     */
    @POST("busUnitCostType/list.json")
    Call<ResponseBody> listBusUnitCostTypes();

    /**
     * 注销令牌
     */
    @POST("staff/delLoginToken.json")
    Call<ResponseBody> deleteLoginToken(@Body RequestBody requestBody);

    /**
     * 检查售出单
     */
    @GET("saleOrder/checkOrder/{id}.json")
    Call<ResponseBody> checkSaleOrder(@Path("id") String id);

    /**
     * 地区树
     */
    @GET("regionInfo/getRegionTree.json")
    Call<ResponseBody> getRegionTree();

    /**
     * 保存设备Id
     */
    @POST("staff/saveDeviceId.json")
    Call<ResponseBody> saveDeviceId(@Body RequestBody requestBody);

    /**
     * 查看流水单
     */
    @GET("flowSheet/show/{id}.json")
    Call<ResponseBody> showFlowSheet(@Path("id") String id);

    /**
     * 配件类型列表
     */
    @POST("accessoriesType/list.json")
    Call<ResponseBody> listAccessoriesTypes();

    /**
     * 注册账号
     */
    @POST("staff/registerAccount.json")
    Call<ResponseBody> registerAccount(@Body RequestBody requestBody);

    /**
     * 检查流水单
     */
    @GET("flowSheet/checkOrder/{id}.json")
    Call<ResponseBody> checkFlowSheet(@Path("id") String id);

    /**
     * 精品类型列表
     */
    @POST("boutiqueType/list.json")
    Call<ResponseBody> listBoutiqueTypes();

    /**
     * 发送验证码
     */
    @POST("staff/sendValidate.json")
    Call<ResponseBody> sendValidateCode(@Body RequestBody requestBody);

    /**
     * 车险合同单详情
     */
    @GET("insuranceContract/show/{id}.json")
    Call<ResponseBody> showInsuranceContract(@Path("id") String id);

    /**
     * 文章类别列表
     */
    @POST("articleType/list.json")
    Call<ResponseBody> listArticleTypes();

    /**
     * 验证验证码
     */
    @POST("staff/checkValidate.json")
    Call<ResponseBody> checkValidateCode(@Body RequestBody requestBody);

    /**
     * 按揭合同详情
     */
    @GET("mortgageContract/show/{id}.json")
    Call<ResponseBody> showMortgageContract(@Path("id") String id);

    /**
     * 通过手机号设置密码
     */
    @POST("staff/setPassWordByMobile.json")
    Call<ResponseBody> setPasswordByMobile(@Body RequestBody requestBody);

    /**
     * 销售合同单详情
     */
    @GET("carSalesContract/show/{id}.json")
    Call<ResponseBody> showCarSalesContract(@Path("id") String id);

    /**
     * 修改手机号
     */
    @POST("staff/setMobile.json")
    Call<ResponseBody> setMobile(@Body RequestBody requestBody);

    /**
     * 销售合同修改详情
     */
    @GET("carSalesContract/modifyShow/{id}.json")
    Call<ResponseBody> showCarSalesContractModify(@Path("id") String id);

    /**
     * 修改密码
     */
    @POST("staff/setPassWord.json")
    Call<ResponseBody> setPassword(@Body RequestBody requestBody);

    /**
     * 展示车辆分配合同单详情
     */
    @GET("carSalesContract/contractAssgnationCarShow/{id}.json")
    Call<ResponseBody> showContractAssignCar(@Path("id") String id);

    /**
     * 验证密码
     */
    @POST("staff/checkPwd.json")
    Call<ResponseBody> checkPassword(@Body RequestBody requestBody);

    /**
     * 维修单修改详情
     */
    @GET("repairOrderModify/modifyShow/{id}.json")
    Call<ResponseBody> showRepairOrderModify(@Path("id") String id);

    /**
     * 获取用户信息
     */
    @POST("staff/getUserInfo.json")
    Call<ResponseBody> getUserInfo(@Body RequestBody requestBody);

    /**
     * 设置用户信息
     */
    @POST("staff/setUserInfo.json")
    Call<ResponseBody> setUserInfo(@Body RequestBody requestBody);

    /**
     * 获取七牛上传Token
     */
    @POST("qiniu/getUpToken.json")
    Call<ResponseBody> getUploadToken(@Body RequestBody requestBody);

    /**
     * 保存意见
     */
    @POST("suggestion/save.json")
    Call<ResponseBody> saveSuggestion(@Body RequestBody requestBody);

    /**
     * 建议列表
     */
    @POST("suggestion/list.json")
    Call<ResponseBody> listSuggestions(@Body RequestBody requestBody);

    /**
     * 校验app版本
     */
    @POST("appVersion/checkAppVersion.json")
    Call<ResponseBody> checkAppVersion(@Body RequestBody requestBody);

    /**
     * 地区列表
     */
    @POST("regionInfo/list.json")
    Call<ResponseBody> listRegions(@Body RequestBody requestBody);

    /**
     * 群列表
     */
    @POST("group/list.json")
    Call<ResponseBody> listGroups(@Body RequestBody requestBody);

    /**
     * 员工+群
     */
    @POST("staff/getStaffAndGroupList.json")
    Call<ResponseBody> getStaffAndGroupList(@Body RequestBody requestBody);

    /**
     * 业务单元列表
     */
    @POST("businessUnit/list.json")
    Call<ResponseBody> listBusinessUnits(@Body RequestBody requestBody);

    /**
     * 通讯录部门列表
     */
    @POST("department/getListForContacts.json")
    Call<ResponseBody> listDepartmentsForContacts(@Body RequestBody requestBody);

    /**
     * 搜索员工
     */
    @POST("staff/searchStaff.json")
    Call<ResponseBody> searchStaff(@Body RequestBody requestBody);

    /**
     * 通讯录员工列表
     */
    @POST("staff/getAddressBookStaffList.json")
    Call<ResponseBody> listAddressBookStaff(@Body RequestBody requestBody);

    /**
     * 通讯录获取单个员工信息
     */
    @POST("staff/getAddressBookStaffInfo.json")
    Call<ResponseBody> getAddressBookStaffInfo(@Body RequestBody requestBody);

    /**
     * 选择联系人列表（区域、单位、部门或员工，按 type）
     */
    @POST("staff/getContactList.json")
    Call<ResponseBody> getContactList(@Body RequestBody requestBody);

    /**
     * 公告阅读人员列表
     */
    @POST("message/readStaffList.json")
    Call<ResponseBody> getReadingStaffList(@Body RequestBody requestBody);
}
