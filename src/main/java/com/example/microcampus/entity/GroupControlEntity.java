/*
 * Records one group membership: a tribe id and name, whether the member leads it, and join and
 * leave times held as longs. toString renders all five fields as one line of text.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class GroupControlEntity implements Serializable {
    /**
     * tribe_id, join_date and out_date are long, so they can hold values beyond the int range, and
     * an unset out_date reads 0.
     */
    private long tribe_id;
    private int is_leader;
    private long join_date;
    private long out_date;
    private String tribe_name;

    public long getTribe_id() {
        return tribe_id;
    }

    public void setTribe_id(long tribe_id) {
        this.tribe_id = tribe_id;
    }

    public int getIs_leader() {
        return is_leader;
    }

    public void setIs_leader(int is_leader) {
        this.is_leader = is_leader;
    }

    public long getJoin_date() {
        return join_date;
    }

    public void setJoin_date(long join_date) {
        this.join_date = join_date;
    }

    public long getOut_date() {
        return out_date;
    }

    public void setOut_date(long out_date) {
        this.out_date = out_date;
    }

    public String getTribe_name() {
        return tribe_name;
    }

    public void setTribe_name(String tribe_name) {
        this.tribe_name = tribe_name;
    }

    @Override
    public String toString() {
        // With tribe_id 7, is_leader 1, both dates 0 and the name "Art", this returns
        // GroupControlEntity{tribe_id=7, is_leader=1, join_date=0, out_date=0, tribe_name='Art'}.
        // A null name prints as 'null'.
        return "GroupControlEntity{" +
                "tribe_id=" + tribe_id +
                ", is_leader=" + is_leader +
                ", join_date=" + join_date +
                ", out_date=" + out_date +
                ", tribe_name='" + tribe_name + '\'' +
                '}';
    }
}
