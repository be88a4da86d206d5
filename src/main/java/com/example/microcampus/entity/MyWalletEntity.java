/*
 * Serializable wallet summary made up of balance text, a withdraw flag with its tip, a log list
 * and two code strings, all reached through plain accessors.
 */
package com.example.microcampus.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的钱包首页
 */
public class MyWalletEntity implements Serializable {

	private String qrcode;
	/**
	 * The balance stays a String, so parse it before any arithmetic and expect null if it was
	 * never set.
	 */
	private String money;// 可用余额，字符串
	private List<WalletInfoEntity> logList;
	/**
	 * As an int this defaults to 0 when never set, which reads as not able to withdraw.
	 */
	private int able_withdraw; //0 不能 1 能手动提现
	private String withdraw_tips; // 提示文字
	private String code;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public List<WalletInfoEntity> getLogList() {
		return logList;
	}

	public void setLogList(List<WalletInfoEntity> logList) {
		this.logList = logList;
	}

	public int getAble_withdraw() {
		return able_withdraw;
	}

	public void setAble_withdraw(int able_withdraw) {
		this.able_withdraw = able_withdraw;
	}

	public String getWithdraw_tips() {
		return withdraw_tips;
	}

	public void setWithdraw_tips(String withdraw_tips) {
		this.withdraw_tips = withdraw_tips;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}
}
