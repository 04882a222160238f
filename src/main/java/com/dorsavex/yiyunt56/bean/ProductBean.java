/*
 * Read-only product record, held in the list of SearchResponseBean. Its fields are private and it
 * has no setters, so values arrive only through deserialization or reflection.
 */
package com.dorsavex.yiyunt56.bean;

import java.io.Serializable;

public class ProductBean implements Serializable {

    private String name;
    private String alias;
    private String type;
    private String tanks;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getType() {
        return type;
    }

    public String getTanks() {
        return tanks;
    }
}
