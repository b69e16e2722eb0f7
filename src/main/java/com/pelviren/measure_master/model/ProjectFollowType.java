/*
 * Empty Serializable class with no fields, so a serialized instance carries only its type.
 */
package com.pelviren.measure_master.model;

import java.io.Serializable;

public class ProjectFollowType implements Serializable {
}
