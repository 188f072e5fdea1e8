/*
 * Immutable value object holding fourteen non-null strings, which RawJsonDataLoader fills with the
 * full text of one raw resource each. The constructor rejects any null argument before storing
 * anything, so every getter returns a non-null string for objects built through it. equals,
 * hashCode and toString all cover the fourteen fields in declaration order. equals and hashCode
 * must stay in step: a field added to or dropped from one has to change in the other too, or equal
 * objects could hash differently in hash-based collections.
 */
package com.lanmevik.compexcoach.data;

import kotlin.jvm.internal.Intrinsics;

public final class JsonData {

  /**
   * Each field is set once in the constructor and never reassigned. As RawJsonDataLoader supplies
   * them, the values are whole resource texts rather than parsed structures, so any parsing is
   * left to the code that reads them.
   */
  private final String bodyPosition;
  private final String bodyZone;
  private final String countries;
  private final String device;
  private final String deviceCategory;
  private final String electrodePlacement;
  private final String objective;
  private final String objectiveCategory;
  private final String objectiveDay;
  private final String program;
  private final String programCategory;
  private final String rule;
  private final String sport;
  private final String usage;

  /**
   * All fourteen parameters are Strings, so the compiler cannot catch two arguments passed in
   * swapped positions, and callers such as RawJsonDataLoader.load must follow this exact order.
   * Every argument is null-checked first, and a null throws an exception naming that parameter, so
   * no object is ever created with a missing field.
   */
  public JsonData(String bodyPosition, String bodyZone, String countries, String device, String deviceCategory, String electrodePlacement, String objective, String objectiveCategory, String objectiveDay, String program, String programCategory, String rule, String sport, String usage) {
    Intrinsics.checkParameterIsNotNull(bodyPosition, "bodyPosition");
    Intrinsics.checkParameterIsNotNull(bodyZone, "bodyZone");
    Intrinsics.checkParameterIsNotNull(countries, "countries");
    Intrinsics.checkParameterIsNotNull(device, "device");
    Intrinsics.checkParameterIsNotNull(deviceCategory, "deviceCategory");
    Intrinsics.checkParameterIsNotNull(electrodePlacement, "electrodePlacement");
    Intrinsics.checkParameterIsNotNull(objective, "objective");
    Intrinsics.checkParameterIsNotNull(objectiveCategory, "objectiveCategory");
    Intrinsics.checkParameterIsNotNull(objectiveDay, "objectiveDay");
    Intrinsics.checkParameterIsNotNull(program, "program");
    Intrinsics.checkParameterIsNotNull(programCategory, "programCategory");
    Intrinsics.checkParameterIsNotNull(rule, "rule");
    Intrinsics.checkParameterIsNotNull(sport, "sport");
    Intrinsics.checkParameterIsNotNull(usage, "usage");
    this.bodyPosition = bodyPosition;
    this.bodyZone = bodyZone;
    this.countries = countries;
    this.device = device;
    this.deviceCategory = deviceCategory;
    this.electrodePlacement = electrodePlacement;
    this.objective = objective;
    this.objectiveCategory = objectiveCategory;
    this.objectiveDay = objectiveDay;
    this.program = program;
    this.programCategory = programCategory;
    this.rule = rule;
    this.sport = sport;
    this.usage = usage;
  }

  public final String getBodyPosition() {
    return this.bodyPosition;
  }

  public final String getBodyZone() {
    return this.bodyZone;
  }

  public final String getCountries() {
    return this.countries;
  }

  public final String getDevice() {
    return this.device;
  }

  public final String getDeviceCategory() {
    return this.deviceCategory;
  }

  @Override
  public boolean equals(Object o) {
    // The same reference returns true at once. Otherwise the other object must be a JsonData and
    // every field must match. Intrinsics.areEqual treats two nulls as equal and otherwise uses
    // String.equals, and the && chain stops at the first field that differs.
    if(this != o) {
      // The class is final, so instanceof admits only JsonData itself, which keeps equals
      // symmetric.
      if(o instanceof JsonData) {
        JsonData data = (JsonData)o;
        if(Intrinsics.areEqual(this.bodyPosition, data.bodyPosition) && Intrinsics.areEqual(this.bodyZone, data.bodyZone) && Intrinsics.areEqual(this.countries, data.countries) && Intrinsics.areEqual(this.device, data.device) && Intrinsics.areEqual(this.deviceCategory, data.deviceCategory) && Intrinsics.areEqual(this.electrodePlacement, data.electrodePlacement) && Intrinsics.areEqual(this.objective, data.objective) && Intrinsics.areEqual(this.objectiveCategory, data.objectiveCategory) && Intrinsics.areEqual(this.objectiveDay, data.objectiveDay) && Intrinsics.areEqual(this.program, data.program) && Intrinsics.areEqual(this.programCategory, data.programCategory) && Intrinsics.areEqual(this.rule, data.rule) && Intrinsics.areEqual(this.sport, data.sport) && Intrinsics.areEqual(this.usage, data.usage)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final String getElectrodePlacement() {
    return this.electrodePlacement;
  }

  public final String getObjective() {
    return this.objective;
  }

  public final String getObjectiveCategory() {
    return this.objectiveCategory;
  }

  @Override
  public int hashCode() {
    // Combines the field hashes with the usual multiply-by-31 scheme in declaration order,
    // counting a null field as 0, so the result agrees with equals. Worked example: if
    // bodyPosition hashes to 1, bodyZone to 2 and every other field to 0, the result is (1*31 + 2)
    // multiplied by 31 twelve more times, computed in int arithmetic where overflow silently
    // wraps.
    String value = this.bodyPosition;
    // usageHash starts at 0, so its null case needs no else branch, unlike the other fields.
    int usageHash = 0;
    int bodyPositionHash;
    if(value != null) {
      bodyPositionHash = value.hashCode();
    } else {
      bodyPositionHash = 0;
    }

    value = this.bodyZone;
    int bodyZoneHash;
    if(value != null) {
      bodyZoneHash = value.hashCode();
    } else {
      bodyZoneHash = 0;
    }

    value = this.countries;
    int countriesHash;
    if(value != null) {
      countriesHash = value.hashCode();
    } else {
      countriesHash = 0;
    }

    value = this.device;
    int deviceHash;
    if(value != null) {
      deviceHash = value.hashCode();
    } else {
      deviceHash = 0;
    }

    value = this.deviceCategory;
    int deviceCategoryHash;
    if(value != null) {
      deviceCategoryHash = value.hashCode();
    } else {
      deviceCategoryHash = 0;
    }

    value = this.electrodePlacement;
    int electrodePlacementHash;
    if(value != null) {
      electrodePlacementHash = value.hashCode();
    } else {
      electrodePlacementHash = 0;
    }

    value = this.objective;
    int objectiveHash;
    if(value != null) {
      objectiveHash = value.hashCode();
    } else {
      objectiveHash = 0;
    }

    value = this.objectiveCategory;
    int objectiveCategoryHash;
    if(value != null) {
      objectiveCategoryHash = value.hashCode();
    } else {
      objectiveCategoryHash = 0;
    }

    value = this.objectiveDay;
    int objectiveDayHash;
    if(value != null) {
      objectiveDayHash = value.hashCode();
    } else {
      objectiveDayHash = 0;
    }

    value = this.program;
    int programHash;
    if(value != null) {
      programHash = value.hashCode();
    } else {
      programHash = 0;
    }

    value = this.programCategory;
    int programCategoryHash;
    if(value != null) {
      programCategoryHash = value.hashCode();
    } else {
      programCategoryHash = 0;
    }

    value = this.rule;
    int ruleHash;
    if(value != null) {
      ruleHash = value.hashCode();
    } else {
      ruleHash = 0;
    }

    value = this.sport;
    int sportHash;
    if(value != null) {
      sportHash = value.hashCode();
    } else {
      sportHash = 0;
    }

    value = this.usage;
    if(value != null) {
      usageHash = value.hashCode();
    }

    // Evaluated from the innermost parentheses outward: bodyPosition is scaled by 31, each
    // following field is added and the sum is scaled by 31 again, and usage is added last without
    // scaling.
    return (sportHash + (ruleHash + (programCategoryHash + (programHash + (objectiveDayHash + (objectiveCategoryHash + (objectiveHash + (electrodePlacementHash + (deviceCategoryHash + (deviceHash + (countriesHash + (bodyZoneHash + bodyPositionHash * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31 + usageHash;
  }

  public final String getObjectiveDay() {
    return this.objectiveDay;
  }

  public final String getProgram() {
    return this.program;
  }

  public final String getProgramCategory() {
    return this.programCategory;
  }

  public final String getRule() {
    return this.rule;
  }

  public final String getSport() {
    return this.sport;
  }

  public final String getUsage() {
    return this.usage;
  }

  @Override
  public String toString() {
    // Produces text of the form JsonData(bodyPosition=..., bodyZone=..., ..., usage=...) with the
    // fields in declaration order. Each field can hold a whole resource text, so the output can be
    // very long.
    StringBuilder builder = new StringBuilder();
    builder.append("JsonData(bodyPosition=");
    builder.append(this.bodyPosition);
    builder.append(", bodyZone=");
    builder.append(this.bodyZone);
    builder.append(", countries=");
    builder.append(this.countries);
    builder.append(", device=");
    builder.append(this.device);
    builder.append(", deviceCategory=");
    builder.append(this.deviceCategory);
    builder.append(", electrodePlacement=");
    builder.append(this.electrodePlacement);
    builder.append(", objective=");
    builder.append(this.objective);
    builder.append(", objectiveCategory=");
    builder.append(this.objectiveCategory);
    builder.append(", objectiveDay=");
    builder.append(this.objectiveDay);
    builder.append(", program=");
    builder.append(this.program);
    builder.append(", programCategory=");
    builder.append(this.programCategory);
    builder.append(", rule=");
    builder.append(this.rule);
    builder.append(", sport=");
    builder.append(this.sport);
    builder.append(", usage=");
    builder.append(this.usage);
    builder.append(")");
    return builder.toString();
  }
}
