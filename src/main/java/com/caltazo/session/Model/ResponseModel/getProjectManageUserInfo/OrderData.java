/*
 * Holds six order counts for one response as Strings, each stored and returned unchanged. Nothing
 * checks that the per-state counts add up to orderNum. A null count means the value was never set,
 * which is not the same as "0".
 */
package com.caltazo.session.Model.ResponseModel.getProjectManageUserInfo;

/*
 * 订单数
 * */
public class OrderData {
    /**
     * Total count; compare it with the other five only after parsing, since String comparison
     * orders "10" before "9".
     */
    private String orderNum;
    private String orderAuditNum;
    private String orderOptimizingNum;
    private String orderCompletedNum;
    private String orderRefundNum;
    private String orderFareAdjustmentNum;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderAuditNum() {
        return orderAuditNum;
    }

    public void setOrderAuditNum(String orderAuditNum) {
        this.orderAuditNum = orderAuditNum;
    }

    public String getOrderOptimizingNum() {
        return orderOptimizingNum;
    }

    public void setOrderOptimizingNum(String orderOptimizingNum) {
        this.orderOptimizingNum = orderOptimizingNum;
    }

    public String getOrderCompletedNum() {
        return orderCompletedNum;
    }

    public void setOrderCompletedNum(String orderCompletedNum) {
        this.orderCompletedNum = orderCompletedNum;
    }

    public String getOrderRefundNum() {
        return orderRefundNum;
    }

    public void setOrderRefundNum(String orderRefundNum) {
        this.orderRefundNum = orderRefundNum;
    }

    public String getOrderFareAdjustmentNum() {
        return orderFareAdjustmentNum;
    }

    public void setOrderFareAdjustmentNum(String orderFareAdjustmentNum) {
        this.orderFareAdjustmentNum = orderFareAdjustmentNum;
    }
}
