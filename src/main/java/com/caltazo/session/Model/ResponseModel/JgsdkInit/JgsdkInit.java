package com.caltazo.session.Model.ResponseModel.JgsdkInit;

/**
 * Reply of jgsdkInit: data tells whether the push SDK should be started. Reads false when absent.
 */
public class JgsdkInit {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
