/*
 * A reply holder. Both constructors create the errors list, so it is non-null until setErrors
 * replaces it with any list, null included. The second constructor also appends one error.
 */
package com.dalmenia.betdroid_lib.pos.earlypayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A cash-out reply: type, payouts and errors.
 */
public class CashOutResponse {
    private String type;
    /**
     * Both payouts default to 0.0 until their setters run.
     */
    private double actualPayout;
    private double expectedPayout;
    private List<CashOutResponseError> errors;

    public CashOutResponse(String type) {
        this.type = type;
        this.errors = new ArrayList<>();
    }

    public CashOutResponse(String type, CashOutResponseError error) {
        // Delegates first so the list exists before add; a null error is still added as an
        // element.
        this(type);
        errors.add(error);
    }

    public String getType() {
        return type;
    }

    public double getActualPayout() {
        return actualPayout;
    }

    public void setActualPayout(double actualPayout) {
        this.actualPayout = actualPayout;
    }

    public void setExpectedPayout(double expectedPayout) {
        this.expectedPayout = expectedPayout;
    }

    public List<CashOutResponseError> getErrors() {
        return errors;
    }

    public void setErrors(List<CashOutResponseError> errors) {
        this.errors = errors;
    }
}
