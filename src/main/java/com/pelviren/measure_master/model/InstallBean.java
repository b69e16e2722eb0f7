/*
 * Holds a name with a list of AnswerBean entries; the list is stored and returned by reference, so
 * edits by any holder are shared.
 */
package com.pelviren.measure_master.model;

import java.util.List;

public class InstallBean {
    private String name;
    private List<AnswerBean> answers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AnswerBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerBean> answers) {
        this.answers = answers;
    }
}
