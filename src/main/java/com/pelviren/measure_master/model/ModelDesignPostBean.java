/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.pelviren.measure_master.model;

public class ModelDesignPostBean {
}
