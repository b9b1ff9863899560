/*
 * Builds random strings and numbers, each call using a fresh java.util.Random.
 */
package com.dalrevex.cash.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * 生成由大小写字母和数字组成的随机字符串
     * 
     * @param len
     * @return
     */
	  public static String getRandomStr(int len) {
	        Random random=new Random();
	        StringBuffer sb=new StringBuffer();
	        // Each character is drawn uniformly from these 62 letters and digits; len 0 or
	        // negative yields an empty string.
	        String str="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"; 
	        for(int i = 0; i < len; i++) {
	           int number=random.nextInt(str.length());          
	           sb.append(str.charAt(number));          
	        }        
	        return sb.toString();
	  }
	  
	  /**
	   * Like getRandomStr, but only lowercase letters and digits, 36 symbols.
	   */
	  public static String getRandomString(int length){ //length表示生成字符串的长度  
	      String base = "abcdefghijklmnopqrstuvwxyz0123456789";     
	      Random random = new Random();     
	      StringBuffer sb = new StringBuffer();     
	      for (int i = 0; i < length; i++) {     
	          int number = random.nextInt(base.length());     
	          sb.append(base.charAt(number));     
	      }     
	      return sb.toString();  
	  } 
	  
	  public static String getRandomNumStr(int len){//len表示生成字符串的长度       
	      String base = "0123456789";     
	      Random random = new Random();     
	      String str="";     
	      for (int i = 0; i < len; i++) {     
	    	  // nextInt(10) appends one digit per step, so len 3 may give "047"; leading zeros are
	    	  // kept.
	    	  str=str+random.nextInt(base.length());     
	      }     
	      return str;  
	  } 
	  /**
	   * Random.nextInt throws IllegalArgumentException when len is 0 or negative.
	   */
	  public static int getRandomNum(int len){//返回[0, len)内的随机数       
	      Random rand = new Random();
	      return rand.nextInt(len);  
	  } 
}
