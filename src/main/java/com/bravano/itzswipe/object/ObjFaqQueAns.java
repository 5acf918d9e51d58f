/*
 * Pairs one FAQ question with its answer lines. The answer list starts as an empty ArrayList, so
 * it can be iterated without a null check unless the setter is given null.
 */
package com.bravano.itzswipe.object;

import java.util.ArrayList;

@SuppressWarnings ("ALL")
public class ObjFaqQueAns
{
	public String				question			= "";
	public ArrayList<String>	arrayListAnswer		= new ArrayList<String>();

	public ArrayList<String> getArrayListAnswer()
	{ return arrayListAnswer; }

	public String getQuestion()
	{ return question; }

	public void setArrayListAnswer(ArrayList<String> arrayListAnswer)
	{ this.arrayListAnswer = arrayListAnswer; }

	public void setQuestion(String question)
	{ this.question = question; }

}
