package com.pelviren.measure_master.net.callback;

/**
 * Receives the parsed envelope when the response JSON has code 0.
 */
public interface IFilterSuccess {
    void onSuccessResponse(ResponseEntity entity);
}
