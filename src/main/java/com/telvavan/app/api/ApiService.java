package com.telvavan.app.api;

import c.ac;
import c.ae;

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
    Call<ae> getAfterSaleData(@Body ac requestBody);

    /**
     * 保存消息
     */
    @POST("message/save.json")
    Call<ae> saveMessage(@Body ac requestBody);

    /**
     * 收件箱
     */
    @POST("message/list.json")
    Call<ae> listMessages(@Body ac requestBody);

    /**
     * 消息详情
     */
    @POST("message/show.json")
    Call<ae> showMessage(@Body ac requestBody);

    /**
     * 发件箱
     */
    @POST("message/sendMessageList.json")
    Call<ae> listSentMessages(@Body ac requestBody);

    /**
     * 收藏消息
     */
    @POST("message/collectMsg.json")
    Call<ae> collectMessage(@Body ac requestBody);

    /**
     * 取消收藏消息
     */
    @POST("message/disCollectMsg.json")
    Call<ae> disCollectMessage(@Body ac requestBody);

    /**
     * 消息是否已收藏及已读
     */
    @POST("message/isCollectAndReadMsg.json")
    Call<ae> isCollectAndReadMessage(@Body ac requestBody);

    /**
     * 我的收藏消息列表
     */
    @POST("msgCollect/list.json")
    Call<ae> listMessageCollects(@Body ac requestBody);

    /**
     * 会话列表
     */
    @POST("message/getConversationList.json")
    Call<ae> getConversationList(@Body ac requestBody);

    /**
     * 保存群
     */
    @POST("group/save.json")
    Call<ae> saveGroup(@Body ac requestBody);

    /**
     * 获取可添加的群成员
     */
    @POST("group/getAddGroupMemberList.json")
    Call<ae> getAddGroupMemberList(@Body ac requestBody);

    /**
     * 群成员列表
     */
    @POST("group/memberList.json")
    Call<ae> getGroupMemberList(@Body ac requestBody);

    /**
     * 获取群信息
     */
    @POST("group/show.json")
    Call<ae> showGroup(@Body ac requestBody);

    /**
     * 删除群成员
     */
    @POST("group/delGroupMember.json")
    Call<ae> deleteGroupMember(@Body ac requestBody);

    /**
     * 转让群主
     */
    @POST("group/transferChatGroupOwner.json")
    Call<ae> transferGroupOwner(@Body ac requestBody);

    /**
     * 保存群备注
     */
    @POST("group/saveGroupRemark.json")
    Call<ae> saveGroupRemark(@Body ac requestBody);

    /**
     * 添加群成员
     */
    @POST("group/addGroupMember.json")
    Call<ae> addGroupMember(@Body ac requestBody);

    /**
     * 订单类型列表
     */
    @POST("orderType/getOrderType.json")
    Call<ae> getOrderType(@Body ac requestBody);

    /**
     * 汽车品牌列表
     */
    @POST("carBrand/list.json")
    Call<ae> listCarBrands(@Body ac requestBody);

    /**
     * 车系列表
     */
    @POST("carSeries/list.json")
    Call<ae> listCarSeries(@Body ac requestBody);

    /**
     * 车型列表
     */
    @POST("carModel/list.json")
    Call<ae> listCarModels(@Body ac requestBody);

    /**
     * 车型信息
     */
    @POST("carModel/carModelInfo.json")
    Call<ae> getCarModelInfo(@Body ac requestBody);

    /**
     * 车辆属性值列表
     */
    @POST("carProValue/list.json")
    Call<ae> listCarProValues(@Body ac requestBody);

    /**
     * 车辆内饰列表
     */
    @POST("carUpholsteryValue/list.json")
    Call<ae> listCarUpholsteryValues(@Body ac requestBody);

    /**
     * 获取保险公司列表
     */
    @POST("insuranceCompany/list.json")
    Call<ae> listInsuranceCompanies(@Body ac requestBody);

    /**
     * 获取员工爱好标签列表
     */
    @POST("staff/hobbyLabelList.json")
    Call<ae> getHobbyLabelList();

    /**
     * 获取最新系统通知
     */
    @GET("notice/newNotice/{id}.json")
    Call<ae> getNewNotice(@Path("id") long noticeId);

    /**
     * 登录接口
     */
    @POST("staff/login.json")
    Call<ae> login(@Body ac requestBody);

    /**
     * 工作汇报查看
     */
    @GET("workReport/show/{id}.json")
    Call<ae> showWorkReport(@Path("id") String id);

    /**
     * 保存客户肖像
     */
    @POST("customer/savePortrait.json")
    Call<ae> saveCustomerPortrait(@Body ac requestBody);

    /**
     * 正在接待客户列表
     */
    @POST("customer/accessingList.json")
    Call<ae> listAccessingCustomers(@Body ac requestBody);

    /**
     * 获取销售人员列表
     */
    @POST("customer/getSellerList.json")
    Call<ae> getSellerList(@Body ac requestBody);

    /**
     * 转交客户
     */
    @POST("customer/changeStaff.json")
    Call<ae> changeCustomerStaff(@Body ac requestBody);

    /**
     * 创建临时客户
     */
    @POST("customerTemp/create.json")
    Call<ae> createTempCustomer(@Body ac requestBody);

    /**
     * 根据临时客户信息创建客户
     */
    @POST("customerTemp/createCustomer.json")
    Call<ae> createCustomer(@Body ac requestBody);

    /**
     * 协助接待
     */
    @POST("customerTemp/assistingReception.json")
    Call<ae> assistTempCustomerReception(@Body ac requestBody);

    /**
     * 申请客户转交
     */
    @POST("customerTemp/applyCustomerChangeSave.json")
    Call<ae> saveCustomerChangeApply(@Body ac requestBody);

    /**
     * 根据车牌号获取客户
     */
    @POST("customer/getCustomerInfoAndCarInfoByNumberPlate.json")
    Call<ae> getCustomerByNumberPlate(@Body ac requestBody);

    /**
     * 清除临时客户信息
     */
    @POST("customerTemp/clear.json")
    Call<ae> clearTempCustomer(@Body ac requestBody);

    /**
     * 处理客户投诉
     */
    @POST("complaintRecord/handleComplaint.json")
    Call<ae> handleComplaint(@Body ac requestBody);

    /**
     * 维修单客户列表
     */
    @POST("repairOrder/customerList.json")
    Call<ae> listCustomerRepairOrders(@Body ac requestBody);

    /**
     * 维修单客户详情
     */
    @POST("repairOrder/customerShow.json")
    Call<ae> showCustomerRepairOrder(@Body ac requestBody);

    /**
     * 车辆维修单转售后
     */
    @POST("repairOrder/changeAfterSale.json")
    Call<ae> changeRepairOrderAfterSale(@Body ac requestBody);

    /**
     * 保存回访记录
     */
    @POST("afterSaleVisitRecord/save.json")
    Call<ae> saveAfterSaleVisitRecord(@Body ac requestBody);

    /**
     * 维修单列表
     */
    @POST("repairOrder/orderList.json")
    Call<ae> listRepairOrders(@Body ac requestBody);

    /**
     * 施工单列表
     */
    @POST("repairOrder/constructionList.json")
    Call<ae> listConstructions(@Body ac requestBody);

    /**
     * 施工单详情
     */
    @POST("repairOrder/constructionDetail.json")
    Call<ae> getConstructionDetail(@Body ac requestBody);

    /**
     * 施工状态变更
     */
    @POST("repairOrder/constructionStateChange.json")
    Call<ae> changeConstructionState(@Body ac requestBody);

    /**
     * 质检状态变更
     */
    @POST("repairOrder/qualityStateChange.json")
    Call<ae> changeQualityState(@Body ac requestBody);

    /**
     * 查找维修单
     */
    @POST("repairOrder/list.json")
    Call<ae> listAllRepairOrders(@Body ac requestBody);

    /**
     * 维修单详情
     */
    @POST("repairOrder/orderDetail.json")
    Call<ae> getRepairOrderDetail(@Body ac requestBody);

    /**
     * 获取回访信息
     */
    @POST("afterSaleVisitRecord/show.json")
    Call<ae> showAfterSaleVisitRecord(@Body ac requestBody);

    /**
     * 回访记录列表
     */
    @POST("afterSaleVisitRecord/list.json")
    Call<ae> listAfterSaleVisitRecords(@Body ac requestBody);

    /**
     * 维修看板数据
     */
    @POST("repairOrder/repairBoard.json")
    Call<ae> getRepairBoard(@Body ac requestBody);

    /**
     * 维修项目列表
     */
    @POST("repairItem/list.json")
    Call<ae> listRepairItems(@Body ac requestBody);

    /**
     * 保险类型列表
     */
    @POST("insuranceType/list.json")
    Call<ae> listInsuranceTypes(@Body ac requestBody);

    /**
     * 部门收入类型列表
     */
    @POST("depIncomeType/list.json")
    Call<ae> listDepIncomeTypes(@Body ac requestBody);

    /**
     * 部门成本类型列表
     */
    @POST("depCostType/list.json")
    Call<ae> listDepCostTypes(@Body ac requestBody);

    /**
     * 收到的汇报列表
     */
    @POST("workReport/receiveReportList.json")
    Call<ae> listReceiveReports(@Body ac requestBody);

    /**
     * 收到汇报的员工列表
     */
    @POST("workReport/receiveReportStaffList.json")
    Call<ae> listReceiveReportStaff(@Body ac requestBody);

    /**
     * 工作汇报列表
     */
    @POST("workReport/list.json")
    Call<ae> listWorkReports(@Body ac requestBody);

    /**
     * 收到的汇报查看
     */
    @POST("workReport/receiveReportShow.json")
    Call<ae> showReceiveReport(@Body ac requestBody);

    /**
     * 工作汇报记录保存
     */
    @POST("workReportRecord/save.json")
    Call<ae> saveWorkReportRecord(@Body ac requestBody);

    /**
     * 工作类型列表
     */
    @POST("workType/list.json")
    Call<ae> listWorkTypes(@Body ac requestBody);

    /**
     * 工作汇报保存
     */
    @POST("workReport/save.json")
    Call<ae> saveWorkReport(@Body ac requestBody);

    /**
     * 获取工作汇报七牛上传Token
     */
    @POST("qiniu/getWorkReportUpToken.json")
    Call<ae> getWorkReportUploadToken(@Body ac requestBody);

    /**
     * 七牛图片批量删除
     */
    @POST("qiniu/imgBatchDelete.json")
    Call<ae> deleteImagesBatch(@Body ac requestBody);

    /**
     * 客户统计信息
     */
    @POST("customer/cutomerCount.json")
    Call<ae> countCustomers(@Body ac requestBody);

    /**
     * 客户列表(第二版)
     */
    @POST("customer/v2/customerList.json")
    Call<ae> listCustomersV2(@Body ac requestBody);

    /**
     * 展示客户详情
     */
    @POST("customer/show.json")
    Call<ae> showCustomer(@Body ac requestBody);

    /**
     * 获取正在接待客户列表
     */
    @POST("customer/beingAccess.json")
    Call<ae> getBeingAccessCustomers(@Body ac requestBody);

    /**
     * 保存客户意向
     */
    @POST("customerIntention/save.json")
    Call<ae> saveCustomerIntention(@Body ac requestBody);

    /**
     * 保存接待记录
     */
    @POST("accessCustomerRecord/save.json")
    Call<ae> saveAccessCustomerRecord(@Body ac requestBody);

    /**
     * 更新接待记录
     */
    @POST("accessCustomerRecord/receptionUpdate.json")
    Call<ae> updateAccessReception(@Body ac requestBody);

    /**
     * 接待记录列表
     */
    @POST("accessCustomerRecord/list.json")
    Call<ae> listAccessCustomerRecords(@Body ac requestBody);

    /**
     * 获取试驾七牛上传Token
     */
    @POST("qiniu/getTestDriveUpToken.json")
    Call<ae> getTestDriveUploadToken(@Body ac requestBody);

    /**
     * 获取试乘试驾车辆列表
     */
    @POST("testCar/list.json")
    Call<ae> listTestCars(@Body ac requestBody);

    /**
     * 保存试乘试驾内容
     */
    @POST("accessCustomerRecord/testDriveContentSave.json")
    Call<ae> saveTestDriveContent(@Body ac requestBody);

    /**
     * 跟进客户
     */
    @POST("customer/followCustomer.json")
    Call<ae> followCustomer(@Body ac requestBody);

    /**
     * 查询客户
     */
    @POST("customer/queryCustomer.json")
    Call<ae> queryCustomer(@Body ac requestBody);

    /**
     * 获取客户肖像七牛上传Token
     */
    @POST("qiniu/getCustomerPortraitUpToken.json")
    Call<ae> getCustomerPortraitUploadToken(@Body ac requestBody);

    /**
     * 获取员工特长标签列表
     */
    @POST("staff/specialtiesLabelList.json")
    Call<ae> getSpecialtiesLabelList();

    /**
     * 获取验证码
     */
    @POST("staff/getCaptcha.json")
    Call<ae> getCaptcha(@Body ac requestBody);

    /**
     * 显示接待单
     */
    @GET("accessCustomerRecord/show/{id}.json")
    Call<ae> showAccessCustomerRecord(@Path("id") String id);

    /**
     * 精品库存列表
     */
    @POST("boutiqueStock/list.json")
    Call<ae> listBoutiqueStock(@Body ac requestBody);

    /**
     * 车辆库存列表
     */
    @POST("carStock/carStockList.json")
    Call<ae> listCarStock(@Body ac requestBody);

    /**
     * 车辆库存统计
     */
    @POST("carStock/carStockCount.json")
    Call<ae> countCarStock(@Body ac requestBody);

    /**
     * 文章列表
     */
    @POST("article/list.json")
    Call<ae> listArticles(@Body ac requestBody);

    /**
     * 收藏文章
     */
    @POST("articleCollect/collectArticle.json")
    Call<ae> collectArticle(@Body ac requestBody);

    /**
     * 取消收藏文章
     */
    @POST("articleCollect/disCollectArticle.json")
    Call<ae> disCollectArticle(@Body ac requestBody);

    /**
     * 收藏文章列表
     */
    @POST("articleCollect/articleCollectList.json")
    Call<ae> listArticleCollects(@Body ac requestBody);

    /**
     * 保存售出单
     */
    @POST("saleOrder/save.json")
    Call<ae> saveSaleOrder(@Body ac requestBody);

    /**
     * 保存流水单
     */
    @POST("flowSheet/save.json")
    Call<ae> saveFlowSheet(@Body ac requestBody);

    /**
     * 售出单列表
     */
    @POST("saleOrder/list.json")
    Call<ae> listSaleOrders(@Body ac requestBody);

    /**
     * 流水单列表
     */
    @POST("flowSheet/list.json")
    Call<ae> listFlowSheets(@Body ac requestBody);

    /**
     * 获取综合收入折线图
     */
    @POST("integrativeRevenue/getLineChart.json")
    Call<ae> getIntegrativeRevenueLineChart(@Body ac requestBody);

    /**
     * 获取收入金额图表
     */
    @POST("integrativeRevenue/getRevenueAmountChart.json")
    Call<ae> getRevenueAmountChart(@Body ac requestBody);

    /**
     * 获取成本金额图表
     */
    @POST("integrativeRevenue/getCostAmountChart.json")
    Call<ae> getCostAmountChart(@Body ac requestBody);

    /**
     * "售出单"折线图
     */
    @POST("saleOrderDataShow/getLineChart.json")
    Call<ae> getSaleOrderLineChart(@Body ac requestBody);

    /**
     * "售出单"收入类型
     */
    @POST("saleOrderDataShow/getSaleOrderRevenueType.json")
    Call<ae> getSaleOrderRevenueType(@Body ac requestBody);

    /**
     * "售出单"成本类型
     */
    @POST("saleOrderDataShow/getSaleOrderCostType.json")
    Call<ae> getSaleOrderCostType(@Body ac requestBody);

    /**
     * "售出单"车型收入和成本
     */
    @POST("saleOrderDataShow/getSaleOrderRevenueAndCostByCarModel.json")
    Call<ae> getSaleOrderRevenueCostByCarModel(@Body ac requestBody);

    /**
     * 客户折线图
     */
    @POST("customerStatistics/getCustomerLineData.json")
    Call<ae> getCustomerLineData(@Body ac requestBody);

    /**
     * 客户等级数据
     */
    @POST("customerStatistics/getCustomerLevelData.json")
    Call<ae> getCustomerLevelData(@Body ac requestBody);

    /**
     * 客户来源数据
     */
    @POST("customerStatistics/getCustomerSourceData.json")
    Call<ae> getCustomerSourceData(@Body ac requestBody);

    /**
     * 客户意向车型数据
     */
    @POST("customerStatistics/getCustomerLikeCarData.json")
    Call<ae> getCustomerLikeCarData(@Body ac requestBody);

    /**
     * 接待量
     */
    @POST("customerStatistics/getCustomerReceptionData.json")
    Call<ae> getCustomerReceptionData(@Body ac requestBody);

    /**
     * 客户接待类型数据
     */
    @POST("customerStatistics/getCustomerAccessTypeData.json")
    Call<ae> getCustomerAccessTypeData(@Body ac requestBody);

    /**
     * 车险合同列表
     */
    @POST("insuranceContract/list.json")
    Call<ae> listInsuranceContracts(@Body ac requestBody);

    /**
     * 按揭合同列表
     */
    @POST("mortgageContract/list.json")
    Call<ae> listMortgageContracts(@Body ac requestBody);

    /**
     * 维修单追加维修项目
     */
    @POST("repairOrder/appendRepairItem.json")
    Call<ae> appendRepairItem(@Body ac requestBody);

    /**
     * 维修单追加配件
     */
    @POST("repairOrder/appendRepairOrderAccessories.json")
    Call<ae> appendRepairOrderAccessories(@Body ac requestBody);

    /**
     * 售后班组列表
     */
    @POST("afterSaleGroup/list.json")
    Call<ae> listAfterSaleGroups(@Body ac requestBody);

    /**
     * 维修单派工
     */
    @POST("repairOrder/dispatch.json")
    Call<ae> dispatchRepairOrder(@Body ac requestBody);

    /**
     * 精品入库单列表
     */
    @POST("boutiqueInOrder/list.json")
    Call<ae> listBoutiqueInOrders(@Body ac requestBody);

    /**
     * 展示精品入库单
     */
    @POST("boutiqueInOrder/show.json")
    Call<ae> showBoutiqueInOrder(@Body ac requestBody);

    /**
     * 配件入库单列表
     */
    @POST("accessoriesInOrder/list.json")
    Call<ae> listAccessoriesInOrders(@Body ac requestBody);

    /**
     * 展示配件入库单
     */
    @POST("accessoriesInOrder/show.json")
    Call<ae> showAccessoriesInOrder(@Body ac requestBody);

    /**
     * 展示精品
     */
    @POST("boutique/show.json")
    Call<ae> showBoutique(@Body ac requestBody);

    /**
     * 展示配件
     */
    @POST("accessories/show.json")
    Call<ae> showAccessories(@Body ac requestBody);

    /**
     * 精品入库单保存
     */
    @POST("boutiqueInOrder/save.json")
    Call<ae> saveBoutiqueInOrder(@Body ac requestBody);

    /**
     * 配件入库单保存
     */
    @POST("accessoriesInOrder/save.json")
    Call<ae> saveAccessoriesInOrder(@Body ac requestBody);

    /**
     * 仓库列表
     */
    @POST("warehouse/list.json")
    Call<ae> listWarehouses(@Body ac requestBody);

    /**
     * 仓位列表
     */
    @POST("warehousePosition/getWarehousePositionList.json")
    Call<ae> listWarehousePositions(@Body ac requestBody);

    /**
     * 精品保存
     */
    @POST("boutique/save.json")
    Call<ae> saveBoutique(@Body ac requestBody);

    /**
     * 配件保存
     */
    @POST("accessories/save.json")
    Call<ae> saveAccessories(@Body ac requestBody);

    /**
     * 配件盘点单列表
     */
    @POST("accessoriesInventoryOrder/list.json")
    Call<ae> listAccessoriesInventoryOrders(@Body ac requestBody);

    /**
     * 精品盘点单列表
     */
    @POST("boutiqueInventoryOrder/list.json")
    Call<ae> listBoutiqueInventoryOrders(@Body ac requestBody);

    /**
     * 展示配件盘点单
     */
    @POST("accessoriesInventoryOrder/show.json")
    Call<ae> showAccessoriesInventoryOrder(@Body ac requestBody);

    /**
     * 精品盘点单展示
     */
    @POST("boutiqueInventoryOrder/show.json")
    Call<ae> showBoutiqueInventoryOrder(@Body ac requestBody);

    /**
     * 精品盘点扫描精品
     */
    @POST("boutiqueInventoryOrder/scanBoutique.json")
    Call<ae> scanBoutique(@Body ac requestBody);

    /**
     * 配件盘点扫描配件
     */
    @POST("accessoriesInventoryOrder/scanAccessories.json")
    Call<ae> scanAccessories(@Body ac requestBody);

    /**
     * 精品盘点单保存
     */
    @POST("boutiqueInventoryOrder/save.json")
    Call<ae> saveBoutiqueInventoryOrder(@Body ac requestBody);

    /**
     * 配件盘点单保存
     */
    @POST("accessoriesInventoryOrder/save.json")
    Call<ae> saveAccessoriesInventoryOrder(@Body ac requestBody);

    /**
     * 配件库存列表
     */
    @POST("accessoriesStock/accessoriesStockList.json")
    Call<ae> listAccessoriesStock(@Body ac requestBody);

    /**
     * 配件库存记录列表
     */
    @POST("accessoriesStock/list.json")
    Call<ae> listAccessoriesStockItems(@Body ac requestBody);

    /**
     * 业务单元收入类型列表
     */
    @POST("busUnitIncomeType/list.json")
    Call<ae> listBusUnitIncomeTypes();

    /**
     * 验证登录令牌
     */
    @POST("staff/checkLoginToken.json")
    Call<ae> checkLoginToken(@Body ac requestBody);

    /**
     * 售出单详情
     */
    @GET("saleOrder/show/{id}.json")
    Call<ae> showSaleOrder(@Path("id") String id);

    /**
     * 精品合同退库
     */
    @POST("boutiqueContract/backStock.json")
    Call<ae> backStockBoutiqueContract(@Body ac requestBody);

    /**
     * 获取我的待办列表
     */
    @POST("staff/backLogList.json")
    Call<ae> listBackLogs(@Body ac requestBody);

    /**
     * 获取待办数量
     */
    @POST("staff/getBackLogCount.json")
    Call<ae> getBackLogCount(@Body ac requestBody);

    /**
     * 维修单详情
     */
    @POST("repairOrder/show.json")
    Call<ae> showRepairOrder(@Body ac requestBody);

    /**
     * 审核维修单修改
     */
    @POST("repairOrderModify/auditModifyOrder.json")
    Call<ae> auditModifyOrder(@Body ac requestBody);

    /**
     * 销售合同审核
     */
    @POST("carSalesContract/carSalesContractAudit.json")
    Call<ae> auditCarSalesContract(@Body ac requestBody);

    /**
     * 销售合同作废审核
     */
    @POST("carSalesContract/carSalesContractInvalidAudit.json")
    Call<ae> auditInvalidCarSalesContract(@Body ac requestBody);

    /**
     * 审核销售合同修改
     */
    @POST("carSalesContract/auditModifyContract.json")
    Call<ae> auditModifyContract(@Body ac requestBody);

    /**
     * 维修工单审核
     */
    @POST("repairOrder/orderAudit.json")
    Call<ae> auditRepairOrder(@Body ac requestBody);

    /**
     * 上牌合同列表
     */
    @POST("carNumContract/list.json")
    Call<ae> listCarNumContracts(@Body ac requestBody);

    /**
     * 上牌合同详情
     */
    @POST("carNumContract/show.json")
    Call<ae> showCarNumContract(@Body ac requestBody);

    /**
     * 获取合同附件七牛上传Token
     */
    @POST("qiniu/getAttachmentContractUpToken.json")
    Call<ae> getAttachmentContractUploadToken(@Body ac requestBody);

    /**
     * 提交车险合同审核
     */
    @POST("insuranceContract/submitInsuranceContractAudit.json")
    Call<ae> submitInsuranceContractAudit(@Body ac requestBody);

    /**
     * 按揭合同完成
     */
    @POST("mortgageContract/mortgageContractFinish.json")
    Call<ae> finishMortgageContract(@Body ac requestBody);

    /**
     * 上牌合同完成
     */
    @POST("carNumContract/carNumContractFinish.json")
    Call<ae> finishCarNumContract(@Body ac requestBody);

    /**
     * 购车完成
     */
    @POST("carNumContract/carPurchaseFinish.json")
    Call<ae> finishCarPurchase(@Body ac requestBody);

    /**
     * 获取金融机构列表
     */
    @POST("financialOrg/list.json")
    Call<ae> listFinancialOrgs(@Body ac requestBody);

    /**
     * 获取车辆销售合同列表
     */
    @POST("carSalesContract/list.json")
    Call<ae> listCarSalesContracts(@Body ac requestBody);

    /**
     * 快速保存销售合同
     */
    @POST("carSalesContract/quickSave.json")
    Call<ae> quickSaveCarSalesContract(@Body ac requestBody);

    /**
     * 车辆分配/取消分配
     */
    @POST("carSalesContract/contractAssgnationCarOrReleaseCar.json")
    Call<ae> assignOrReleaseCar(@Body ac requestBody);

    /**
     * 精品合同安装列表
     */
    @POST("boutiqueContract/boutiqueContractInstallList.json")
    Call<ae> listBoutiqueContractInstalls(@Body ac requestBody);

    /**
     * 精品合同列表展示
     */
    @POST("boutiqueContract/boutiqueContractListShow.json")
    Call<ae> showBoutiqueContractList(@Body ac requestBody);

    /**
     * 安装精品
     */
    @POST("boutiqueContract/installBoutique.json")
    Call<ae> installBoutique(@Body ac requestBody);

    /**
     * 二维码状态更新
     */
    @POST("qrCode/updateState.json")
    Call<ae> updateQrCodeState(@Body ac requestBody);

    /**
     * 配件领料单出库
     */
    @POST("accessoriesReceiveOrder/outStock.json")
    Call<ae> outStockAccessoriesReceive(@Body ac requestBody);

    /**
     * 精品领料单出库
     */
    @POST("boutiqueReceiveOrder/outStock.json")
    Call<ae> outStockBoutiqueReceive(@Body ac requestBody);

    /**
     * 配件领料单退库
     */
    @POST("accessoriesReceiveOrder/backStock.json")
    Call<ae> backStockAccessoriesReceive(@Body ac requestBody);

    /**
     * 精品领料单退库
     */
    @POST("boutiqueReceiveOrder/backStock.json")
    Call<ae> backStockBoutiqueReceive(@Body ac requestBody);

    /**
     * 配件出库
     */
    @POST("accessoriesStock/outStock.json")
    Call<ae> outStockAccessories(@Body ac requestBody);

    /**
     * 配件退库
     */
    @POST("accessoriesStock/backStock.json")
    Call<ae> backStockAccessories(@Body ac requestBody);

    /**
     * 维修单精品出库
     */
    @POST("repairOrderBoutique/outStock.json")
    Call<ae> outStockRepairOrderBoutique(@Body ac requestBody);

    /**
     * 维修单精品退库
     */
    @POST("repairOrderBoutique/backStock.json")
    Call<ae> backStockRepairOrderBoutique(@Body ac requestBody);

    /**
     * 玩车精品出库
     */
    @POST("playCarBoutique/outStock.json")
    Call<ae> outStockPlayCarBoutique(@Body ac requestBody);

    /**
     * 玩车精品退库
     */
    @POST("playCarBoutique/backStock.json")
    Call<ae> backStockPlayCarBoutique(@Body ac requestBody);

    /**
     * 精品合同出库
     */
    @POST("boutiqueContract/outStock.json")
    Call<ae> outStockBoutiqueContract(@Body ac requestBody);

    /**
     * 业务单元成本类型列表
     */
    @POST("busUnitCostType/list.json")
    Call<ae> listBusUnitCostTypes();

    /**
     * 注销令牌
     */
    @POST("staff/delLoginToken.json")
    Call<ae> deleteLoginToken(@Body ac requestBody);

    /**
     * 检查售出单
     */
    @GET("saleOrder/checkOrder/{id}.json")
    Call<ae> checkSaleOrder(@Path("id") String id);

    /**
     * 地区树
     */
    @GET("regionInfo/getRegionTree.json")
    Call<ae> getRegionTree();

    /**
     * 保存设备Id
     */
    @POST("staff/saveDeviceId.json")
    Call<ae> saveDeviceId(@Body ac requestBody);

    /**
     * 查看流水单
     */
    @GET("flowSheet/show/{id}.json")
    Call<ae> showFlowSheet(@Path("id") String id);

    /**
     * 配件类型列表
     */
    @POST("accessoriesType/list.json")
    Call<ae> listAccessoriesTypes();

    /**
     * 注册账号
     */
    @POST("staff/registerAccount.json")
    Call<ae> registerAccount(@Body ac requestBody);

    /**
     * 检查流水单
     */
    @GET("flowSheet/checkOrder/{id}.json")
    Call<ae> checkFlowSheet(@Path("id") String id);

    /**
     * 精品类型列表
     */
    @POST("boutiqueType/list.json")
    Call<ae> listBoutiqueTypes();

    /**
     * 发送验证码
     */
    @POST("staff/sendValidate.json")
    Call<ae> sendValidateCode(@Body ac requestBody);

    /**
     * 车险合同单详情
     */
    @GET("insuranceContract/show/{id}.json")
    Call<ae> showInsuranceContract(@Path("id") String id);

    /**
     * 文章类别列表
     */
    @POST("articleType/list.json")
    Call<ae> listArticleTypes();

    /**
     * 验证验证码
     */
    @POST("staff/checkValidate.json")
    Call<ae> checkValidateCode(@Body ac requestBody);

    /**
     * 按揭合同详情
     */
    @GET("mortgageContract/show/{id}.json")
    Call<ae> showMortgageContract(@Path("id") String id);

    /**
     * 通过手机号设置密码
     */
    @POST("staff/setPassWordByMobile.json")
    Call<ae> setPasswordByMobile(@Body ac requestBody);

    /**
     * 销售合同单详情
     */
    @GET("carSalesContract/show/{id}.json")
    Call<ae> showCarSalesContract(@Path("id") String id);

    /**
     * 修改手机号
     */
    @POST("staff/setMobile.json")
    Call<ae> setMobile(@Body ac requestBody);

    /**
     * 销售合同修改详情
     */
    @GET("carSalesContract/modifyShow/{id}.json")
    Call<ae> showCarSalesContractModify(@Path("id") String id);

    /**
     * 修改密码
     */
    @POST("staff/setPassWord.json")
    Call<ae> setPassword(@Body ac requestBody);

    /**
     * 展示车辆分配合同单详情
     */
    @GET("carSalesContract/contractAssgnationCarShow/{id}.json")
    Call<ae> showContractAssignCar(@Path("id") String id);

    /**
     * 验证密码
     */
    @POST("staff/checkPwd.json")
    Call<ae> checkPassword(@Body ac requestBody);

    /**
     * 维修单修改详情
     */
    @GET("repairOrderModify/modifyShow/{id}.json")
    Call<ae> showRepairOrderModify(@Path("id") String id);

    /**
     * 获取用户信息
     */
    @POST("staff/getUserInfo.json")
    Call<ae> getUserInfo(@Body ac requestBody);

    /**
     * 设置用户信息
     */
    @POST("staff/setUserInfo.json")
    Call<ae> setUserInfo(@Body ac requestBody);

    /**
     * 获取七牛上传Token
     */
    @POST("qiniu/getUpToken.json")
    Call<ae> getUploadToken(@Body ac requestBody);

    /**
     * 保存意见
     */
    @POST("suggestion/save.json")
    Call<ae> saveSuggestion(@Body ac requestBody);

    /**
     * 建议列表
     */
    @POST("suggestion/list.json")
    Call<ae> listSuggestions(@Body ac requestBody);

    /**
     * 校验app版本
     */
    @POST("appVersion/checkAppVersion.json")
    Call<ae> checkAppVersion(@Body ac requestBody);

    /**
     * 地区列表
     */
    @POST("regionInfo/list.json")
    Call<ae> listRegions(@Body ac requestBody);

    /**
     * 群列表
     */
    @POST("group/list.json")
    Call<ae> listGroups(@Body ac requestBody);

    /**
     * 员工+群
     */
    @POST("staff/getStaffAndGroupList.json")
    Call<ae> getStaffAndGroupList(@Body ac requestBody);

    /**
     * 业务单元列表
     */
    @POST("businessUnit/list.json")
    Call<ae> listBusinessUnits(@Body ac requestBody);

    /**
     * 通讯录部门列表
     */
    @POST("department/getListForContacts.json")
    Call<ae> listDepartmentsForContacts(@Body ac requestBody);

    /**
     * 搜索员工
     */
    @POST("staff/searchStaff.json")
    Call<ae> searchStaff(@Body ac requestBody);

    /**
     * 通讯录员工列表
     */
    @POST("staff/getAddressBookStaffList.json")
    Call<ae> listAddressBookStaff(@Body ac requestBody);

    /**
     * 通讯录获取单个员工信息
     */
    @POST("staff/getAddressBookStaffInfo.json")
    Call<ae> getAddressBookStaffInfo(@Body ac requestBody);
}
