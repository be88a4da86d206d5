// Stand-in for the Alibaba Baichuan IM SDK's cached-contact interface.
package com.alibaba.mobileim.contact;

public interface IYWDBContact extends IYWContact {
}
