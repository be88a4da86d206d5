/*
 * Holds one wallet change record, its date, reason and amount, all as Strings, and a toString that
 * prints all three.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class WalletInfoEntity implements Serializable {
    private String add_date;
    private String change_reason;
    private String change_money;

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getChange_reason() {
        return change_reason;
    }

    public void setChange_reason(String change_reason) {
        this.change_reason = change_reason;
    }

    public String getChange_money() {
        return change_money;
    }

    public void setChange_money(String change_money) {
        this.change_money = change_money;
    }

    @Override
    public String toString() {
        // Built by string concatenation, so a null field prints as the text null inside its
        // quotes, for example change_money='null'.
        return "WalletInfoEntity{" +
                "add_date='" + add_date + '\'' +
                ", change_reason='" + change_reason + '\'' +
                ", change_money='" + change_money + '\'' +
                '}';
    }
}
