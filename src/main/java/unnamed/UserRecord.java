/*
 * Mutable bean for one user row, with a plain getter and setter per field and no checks, so null
 * or empty names are stored unchanged.
 */
package unnamed;

public class UserRecord extends Entity {
  
  private String userId;
  private String firstName;
  private String lastName;
  private String otherName;
  /**
   * Held as a String even though every user table declares membersince as a date or DateTime
   * column, so parsing and formatting happen elsewhere.
   */
  private String memberSince;
  
// ~ Getters and Setters ======================================================
  
  public void setUserId(String userId) {
    this.userId = userId;
  }
  
  public String getUserId() {
    return userId;
  }
  
  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }
  
  public String getFirstName() {
    return firstName;
  }
  
  public void setLastName(String lastName) {
    this.lastName = lastName;
  }
  
  public String getLastName() {
    return lastName;
  }
  
  public void setOtherName(String otherName) {
    this.otherName = otherName;
  }
  
  public String getOtherName() {
    return otherName;
  }
  
  public void setMemberSince(String memberSince) {
    this.memberSince = memberSince;
  }
  
  public String getMemberSince() {
    return memberSince;
  }
}
