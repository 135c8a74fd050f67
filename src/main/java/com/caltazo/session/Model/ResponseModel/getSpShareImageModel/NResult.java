/*
 * Holds the result payload of a share-image response: an image URL, a cinema name, date and time
 * strings, a share image string and three seat counts. Each setter stores its argument as given
 * and each getter returns the stored value, with no validation or conversion.
 */
package com.caltazo.session.Model.ResponseModel.getSpShareImageModel;

public class NResult {
    private String sImageUrl;
    private String sCinemaName;
    /**
     * Date and time are kept as two separate plain strings and no format is checked, so any
     * parsing falls to the code that reads them.
     */
    private String date;
    private String time;

    public String getsImageUrl() {
        return sImageUrl;
    }

    public void setsImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String getsCinemaName() {
        return sCinemaName;
    }

    public void setsCinemaName(String sCinemaName) {
        this.sCinemaName = sCinemaName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String shareImage;
    /**
     * The three seat counts are set independently and nothing here keeps them consistent with one
     * another; a count that was never set reads as 0.
     */
    private int orderSeatCount;
    private int useOrderSeatCount;
    private int residueOrderSeatCount;

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public int getOrderSeatCount() {
        return orderSeatCount;
    }

    public void setOrderSeatCount(int orderSeatCount) {
        this.orderSeatCount = orderSeatCount;
    }

    public int getUseOrderSeatCount() {
        return useOrderSeatCount;
    }

    public void setUseOrderSeatCount(int useOrderSeatCount) {
        this.useOrderSeatCount = useOrderSeatCount;
    }

    public int getResidueOrderSeatCount() {
        return residueOrderSeatCount;
    }

    public void setResidueOrderSeatCount(int residueOrderSeatCount) {
        this.residueOrderSeatCount = residueOrderSeatCount;
    }
}
