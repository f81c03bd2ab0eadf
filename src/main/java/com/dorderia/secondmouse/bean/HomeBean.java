/*
 * Holds one home list entry: a name, an int icon, state and content text, and an int selection
 * type. Each is read and written through its getter and setter with no checks. The strings default
 * to null and the ints to 0.
 */
package com.dorderia.secondmouse.bean;

public class HomeBean {

    private String name;
    private int icon;
    private String state;
    private String content;
    private int selectType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }
}
