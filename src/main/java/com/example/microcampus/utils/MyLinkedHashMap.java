/*
 * Keeps values in insertion order in a list, while a HashMap from key to list index lets a
 * repeated key overwrite its slot in place. Positions therefore stay stable for index-based reads
 * through get(position). Entries are never removed one at a time; only clear resets both
 * structures together.
 */
package com.example.microcampus.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLinkedHashMap<K, V> {
    private List<V> list = new ArrayList<V>();

    private HashMap<K, Integer> hashMap = new HashMap<K, Integer>();

    /**
     * put进去数据。
     * 新增数据则返回数据的position和1。
     * 更新已有数据则返回这个数据的position和0。
     */
    public int[] put(K key, V value) {
        // result[0] is the list position and result[1] is 1 for a new item or 0 for a replaced
        // one. Example: put(a), put(b), put(a) return {0,1}, {1,1}, {0,0}.
        int[] result = new int[2];
        if (hashMap.containsKey(key)) { //如果hashmap包含这个键值对，即表明list中已经有这项数据了，不再添加数据。
            int index = hashMap.get(key);
            list.set(index,value); //用此方法更新原有的数据。
            result[0] = index;
            result[1] = 0;
        } else {
            list.add(value);
            result[0] = list.size() - 1;
            result[1] = 1;
            hashMap.put(key, list.size() - 1);
        }
        return result;
    }

    /**
     * 通过数组下标取出对应的数据。
     */
    public V get(int position) {
        return list.get(position);
    }

    /**
     * 返回数据的个数。
     */
    public int size() {
        return list.size();
    }

    public void clear(){
        list.clear();
        hashMap.clear();
    }
}
