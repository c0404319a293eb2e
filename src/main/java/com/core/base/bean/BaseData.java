package com.core.base.bean;

import java.io.Serializable;

/**
 * Base of the data beans the server answers.
 */
public class BaseData implements Serializable {
    private static final long serialVersionUID = 1L;
}
