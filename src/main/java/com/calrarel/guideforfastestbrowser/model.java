/*
 * Mutable holder for one question and its answer text. Both stay null until their setters run.
 */
package com.calrarel.guideforfastestbrowser;

/**
 * One list entry: a question and its answer.
 */
public class model
{
    private String question;
    private String ans;

    public String getQuestion()
    {
        return question;
    }

    public void setQuestion(String question)
    {
        this.question = question;
    }

    public String getAns()
    {
        return ans;
    }

    public void setAns(String ans)
    {
        this.ans = ans;
    }
}
