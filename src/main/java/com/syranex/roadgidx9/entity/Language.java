package com.syranex.roadgidx9.entity;

public enum Language {
	CHS, // 简体中文
	CHT,// 繁體中文
	EN, // 英语
	RU, // 俄语
	VI;// 越南
}
