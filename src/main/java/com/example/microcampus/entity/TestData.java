/*
 * Declares no fields or methods, only the implicit no-argument constructor.
 */
package com.example.microcampus.entity;

public class TestData {
}
