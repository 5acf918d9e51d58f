/*
 * Maps each points operation to a single-character code.
 */
package com.pelvevan.uapi.payment;

public enum PointsType {
	
	EARNED('E'),
	REDEEMED('D'),
	REFUND('C'),
	REVERSED('R');
	
	char operator;
	private PointsType(char operator){
		this.operator=operator;
	}
	
	/**
	 * Scans values() in order; an unknown character such as 'X' returns null.
	 */
	public static PointsType getOperatorType(char operator){
		for(PointsType type : values()){
			if( type.operator == operator){
				return type;
			}
		}
		return null;
	}

}
