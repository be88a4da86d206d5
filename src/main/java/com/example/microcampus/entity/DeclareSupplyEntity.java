package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * 申报
 */
public class DeclareSupplyEntity implements Serializable {
}
