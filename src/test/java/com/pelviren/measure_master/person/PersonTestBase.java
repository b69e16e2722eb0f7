package com.pelviren.measure_master.person;

import com.pelviren.measure_master.start.AppRunner;
import com.pelviren.measure_master.start.StartTestBase;

import java.io.File;

import org.junit.BeforeClass;

import server.ApiServer;

/** Starts the server stand-in with person/person.json instead of start/accounts.json. */
public abstract class PersonTestBase extends StartTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        AppRunner.startServer(new File(PersonTestBase.class.getResource("/person/person.json").toURI()).getPath());
    }

    /** Signs in with a stored account and opens the 我的 tab. */
    protected void openMe(String phone) {
        signIn(phone);
        steps("tap:mine_btn");
    }

    /** The id the server gives the next record of a collection (tests of one class share the server). */
    protected static int nextId(String collection) {
        int id = 1;
        while (ApiServer.record(collection, id) != null) {
            id++;
        }
        return id;
    }
}
