// Stand-in for the Alibaba Baichuan IM SDK's Pointcut: what an advice is made for (the PointCutEnum constant).
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
