package com.caltazo.session.Model.ResponseModel.SetCancellation;

/**
 * nResult of setCancellation. No caller reads it.
 */
public class NResult {
}
