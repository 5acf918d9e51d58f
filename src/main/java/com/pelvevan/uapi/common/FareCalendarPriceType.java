package com.pelvevan.uapi.common;

public enum FareCalendarPriceType {
  HIGH("H") {
    @Override
    public boolean isValid(double high, double medium, double price) {
      return high == price;
    }
  },
  MEDIUM("M") {
    @Override
    public boolean isValid(double high, double medium, double price) {
      return medium == price;
    }
  },
  LOW("L") {
    @Override
    public boolean isValid(double high, double medium, double price) {
      return price < medium;
    }

  };

  private String priceType;


  FareCalendarPriceType(String priceType) {
    this.priceType = priceType;
  }

  public abstract boolean isValid(double high, double medium, double price);

  /**
   * Checks HIGH, MEDIUM and LOW in declaration order, using exact double comparison, and falls
   * back to MEDIUM. With high 900 and medium 500, a price of 900 gives HIGH, 700 gives MEDIUM, and
   * 400 gives LOW.
   */
  public static FareCalendarPriceType getFareCalendarPriceType(double high, double medium,
      double price ) {
    for (FareCalendarPriceType type : FareCalendarPriceType.values()) {
      if (type.isValid(high, medium, price)) {
        return type;
      }
    }
    return MEDIUM;
  }

  public String getPriceType() {
    return priceType;
  }
}
