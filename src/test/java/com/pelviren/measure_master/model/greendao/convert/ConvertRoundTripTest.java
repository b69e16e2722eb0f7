/*
 * Checks that the local-cave column converters are exact inverses: each test writes a value with
 * convertToDatabaseValue, reads it straight back with convertToEntityProperty and compares the
 * fields. A cave holding one nested detail, which in turn holds a data bean, tests the nested-bean
 * converter, and a short list of ids tests the string-list converter.
 */
package com.pelviren.measure_master.model.greendao.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.pelviren.measure_master.model.greendao.CaveLocalBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The JSON columns of the local caves read back the nested beans they were written from. */
public class ConvertRoundTripTest {

    @Test
    public void localCaveListKeepsItsNestedDetails() {
        CaveLocalBean.DataBeanX data = new CaveLocalBean.DataBeanX();
        data.setUrl("/sdcard/cave1.jpg");
        data.setJson("[{\"type\":101}]");
        CaveLocalBean.CaveDetailBean detail = new CaveLocalBean.CaveDetailBean();
        detail.setId("d-1");
        detail.setTotal_area(2.5f);
        detail.setData(data);
        CaveLocalBean cave = new CaveLocalBean();
        cave.setId("c-1");
        cave.setName("客厅窗");
        cave.setCave_detail(Collections.singletonList(detail));

        CaveLocalBeanConvert convert = new CaveLocalBeanConvert();
        // The list is written to its stored form and parsed back in one expression, so nothing
        // else touches the stored value in between.
        List<CaveLocalBean> read = convert.convertToEntityProperty(
                convert.convertToDatabaseValue(Collections.singletonList(cave)));

        assertEquals(1, read.size());
        assertEquals("客厅窗", read.get(0).getName());
        CaveLocalBean.CaveDetailBean readDetail = read.get(0).getCave_detail().get(0);
        assertEquals("d-1", readDetail.getId());
        // A delta of 0 demands the float come back exactly; 2.5 is exact in binary, so any
        // difference would come from the stored form.
        assertEquals(2.5f, readDetail.getTotal_area(), 0f);
        assertEquals("/sdcard/cave1.jpg", readDetail.getData().getUrl());
        assertEquals("[{\"type\":101}]", readDetail.getData().getJson());
        // Voices were never set, so they must read back as null.
        assertNull(read.get(0).getVoices());
    }

    @Test
    public void stringListKeepsOrder() {
        StringConvert convert = new StringConvert();
        // The values are not in sorted order, so a converter that sorted, reversed or deduplicated
        // them would fail the equality.
        List<String> ids = Arrays.asList("7", "3", "12");
        assertEquals(ids, convert.convertToEntityProperty(convert.convertToDatabaseValue(ids)));
    }
}
