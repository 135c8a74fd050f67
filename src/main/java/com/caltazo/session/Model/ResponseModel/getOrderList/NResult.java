/*
 * Collects one page of order rows plus side data for the same screen: the counts, the people and
 * the project dates. Every field is independent and changes only through its setter. nextPage is a
 * primitive, so it reads 0 when never set, which is not the -1 end marker.
 */
package com.caltazo.session.Model.ResponseModel.getOrderList;

import com.caltazo.session.Model.ResponseModel.getProjectUserInfo.UserDataInfo;
import java.util.List;

/**
 * Payload of getOrderList and its variants. nextPage is the next page to ask for, or -1 after
 * the last page. count holds the six tab counts in tab order. UserDataInfo is the getProjectUserInfo
 * one, which carries personData. The lists are null when the server leaves them out.
 */
public class NResult {
    private int nextPage;
    private List<OrderData> orderData;
    /**
     * count holds boxed Integers, so any element may be null, and unboxing a null element into an
     * int throws NullPointerException.
     */
    private List<Integer> count;
    private List<UserDataInfo> userData;
    private List<String> projectDate;

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public List<OrderData> getOrderData() {
        return orderData;
    }

    public void setOrderData(List<OrderData> orderData) {
        this.orderData = orderData;
    }

    public List<Integer> getCount() {
        return count;
    }

    public void setCount(List<Integer> count) {
        this.count = count;
    }

    public List<UserDataInfo> getUserData() {
        return userData;
    }

    public void setUserData(List<UserDataInfo> userData) {
        this.userData = userData;
    }

    public List<String> getProjectDate() {
        return projectDate;
    }

    public void setProjectDate(List<String> projectDate) {
        this.projectDate = projectDate;
    }
}
