/*
 * Reads and writes rows of the dratenor table and their detail rows over the JDBC connection that
 * GenericDAO supplies. A header is inserted first, and its new id is then copied back from
 * Funcoes.getUltimoId, so detail rows, code generation and balance updates can refer to it.
 * Balance changes are worked out in SQL by adding a detail's value to saldo or subtracting it.
 * inseriNovoContasReceber totals a sale's receivable instalments by kind and then retypes them,
 * rescales them or fills the header's amounts. The list lookups clear and refill the same instance
 * lists, so a list returned earlier changes on the next call.
 */
package DrateNor;

import Conecxao.GenericDAO;

import Mensagens.MsgTelaErro;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

public class DrateNorDao extends GenericDAO{
    
    /**
     * Scratch object that each header lookup reassigns, so what an earlier call returned is left
     * unchanged.
     */
    private DrateNor_2 drateNor = new DrateNor_2();
    /**
     * Shared result list of pesquisaDrateNor, cleared at the start of each call and returned
     * itself, not a copy.
     */
    private ArrayList<DrateNor_2> listaDrateNor = new ArrayList<>();
    /**
     * Shared result list of getListaDrateNorDet, cleared and refilled on each call.
     */
    private ArrayList<DrateNorDet> listaDrateNorDet = new ArrayList<>();
    private DrateNorDet drateNorDet = new DrateNorDet();
    
    /**
     * Running totals used only inside inseriNovoContasReceber and reset at its start. CA gathers
     * instalments with status CA and pode_vercredito S, and CR gathers CR instalments plus CA
     * instalments with pode_vercredito N.
     */
    private double totalParcelasCA = 0;
    private double totalParcelasCR = 0;
    
    /**
     * Instalment counts that go with the totals above; numeroParcelasCA divides the shortfall when
     * instalments are rescaled.
     */
    private int numeroParcelasCA = 0;
    private int numeroParcelasCR = 0;
    
    /**
     * Stores a new header from the values already set on the object, then writes the id returned
     * by Funcoes.getUltimoId back into it, so inserirDet and gerarCodigoDrateNor can only use that
     * id after this call.
     */
    public void inserir(DrateNor_2 drateNor) throws Exception{
        
        String sql = "insert into drateNor (id_empresa,id_usuario,"
        + "id_venda,id_usuariocancelou,codigo,"
        + "total_dev,total_ca,total_cr,"
        + "valor,saldo,data_hora,"
        + "dh_cancelou,motivo_cancelou,data_validade,"
        + "status,obs) values "
        + "( ?, ?, ?, ?, ?, ?, "
        + "?, ?, ?, ?, ?, "
        + "?, ?, ?, ?, ?) ";
        
        // Placeholder indexes follow the column list one to one, so adding or moving a column
        // means renumbering every set call after it.
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        
        stmt.setInt(1,drateNor.getId_empresa());
        stmt.setInt(2,drateNor.getId_usuario());
        stmt.setInt(3,drateNor.getId_venda());
        stmt.setInt(4,drateNor.getId_usuariocancelou());
        stmt.setString(5,drateNor.getCodigo());
        stmt.setDouble(6,drateNor.getTotal_dev());
        stmt.setDouble(7,drateNor.getTotal_ca());
        stmt.setDouble(8,drateNor.getTotal_cr());
        stmt.setDouble(9,drateNor.getValor());
        stmt.setDouble(10,drateNor.getSaldo());
        stmt.setString(11,drateNor.getData_hora());
        stmt.setString(12,drateNor.getDh_cancelou());
        stmt.setString(13,drateNor.getMotivo_cancelou());
        stmt.setString(14,drateNor.getData_validade());
        stmt.setString(15,drateNor.getStatus());
        stmt.setString(16,drateNor.getObs());
        
        stmt.execute();
        stmt.close();
        
        //define o ultimo id cadastrado
        drateNor.setId(Funcoes.getUltimoId());
    }
    
    /**
     * Stores one detail row; getId_drateNor must already hold the id of an inserted header.
     */
    public void inserirDet(DrateNorDet drateNorDet) throws Exception{
        
        String sql = "insert into drateNorDet (id_drateNor,"
        + "id_controle,valor,data_hora,"
        + "operacao,tipo,descricao_tipo,"
        + "descricao) values "
        + "( ?, ?, ?, ?, ?, ?, ?, ?) ";
        
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        
        stmt.setInt(1,drateNorDet.getId_drateNor());
        stmt.setInt(2,drateNorDet.getId_controle());
        stmt.setDouble(3,drateNorDet.getValor());
        stmt.setString(4,drateNorDet.getData_hora());
        stmt.setString(5,drateNorDet.getOperacao());
        stmt.setString(6,drateNorDet.getTipo());
        stmt.setString(7,drateNorDet.getDescricao_tipo());
        stmt.setString(8,drateNorDet.getDescricao());
        
        stmt.execute();
        stmt.close();
    }
    
    /**
     * Returns a fresh empty object when no row matches the id, and the values of the last row read
     * if several match; the id is placed in the SQL text as a quoted literal.
     */
    public DrateNor_2 getDrateNor(int id) throws Exception{
        
        drateNor = new DrateNor_2();
        
        PreparedStatement stmt = getConnection().prepareStatement("select * from dratenor where id = '"+id+"' ;" );
        
        ResultSet rs = stmt.executeQuery();
        
        // Each row overwrites the object built from the row before, so only the final row
        // survives.
        while(rs.next()) {
            drateNor = new DrateNor_2();
            drateNor.setId(rs.getInt("id"));
            drateNor.setId_empresa(rs.getInt("id_empresa"));
            drateNor.setId_usuario(rs.getInt("id_usuario"));
            drateNor.setId_venda(rs.getInt("id_venda"));
            drateNor.setId_usuariocancelou(rs.getInt("id_usuariocancelou"));
            drateNor.setCodigo(rs.getString("codigo"));
            drateNor.setTotal_dev(rs.getDouble("total_dev"));
            drateNor.setTotal_ca(rs.getDouble("total_ca"));
            drateNor.setTotal_cr(rs.getDouble("total_cr"));
            drateNor.setValor(rs.getDouble("valor"));
            drateNor.setSaldo(rs.getDouble("saldo"));
            drateNor.setData_hora(rs.getString("data_hora"));
            drateNor.setDh_cancelou(rs.getString("dh_cancelou"));
            drateNor.setMotivo_cancelou(rs.getString("motivo_cancelou"));
            drateNor.setData_validade(rs.getString("data_validade"));
            drateNor.setStatus(rs.getString("status"));
            drateNor.setObs(rs.getString("obs"));
        }
        
        rs.close();
        stmt.close();
        
        return drateNor;
    }
    
    /**
     * Same mapping as the lookup by id, but the code is bound as a parameter, and an unknown code
     * returns an empty object.
     */
    public DrateNor_2 getDrateNor(String codigoDrateNor) throws Exception{
        
        drateNor = new DrateNor_2();
        
        PreparedStatement stmt = getConnection().prepareStatement("select * from dratenor where codigo = ? ;" );
        stmt.setString(1,codigoDrateNor);
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()) {
            drateNor = new DrateNor_2();
            drateNor.setId(rs.getInt("id"));
            drateNor.setId_empresa(rs.getInt("id_empresa"));
            drateNor.setId_usuario(rs.getInt("id_usuario"));
            drateNor.setId_venda(rs.getInt("id_venda"));
            drateNor.setId_usuariocancelou(rs.getInt("id_usuariocancelou"));
            drateNor.setCodigo(rs.getString("codigo"));
            drateNor.setTotal_dev(rs.getDouble("total_dev"));
            drateNor.setTotal_ca(rs.getDouble("total_ca"));
            drateNor.setTotal_cr(rs.getDouble("total_cr"));
            drateNor.setValor(rs.getDouble("valor"));
            drateNor.setSaldo(rs.getDouble("saldo"));
            drateNor.setData_hora(rs.getString("data_hora"));
            drateNor.setDh_cancelou(rs.getString("dh_cancelou"));
            drateNor.setMotivo_cancelou(rs.getString("motivo_cancelou"));
            drateNor.setData_validade(rs.getString("data_validade"));
            drateNor.setStatus(rs.getString("status"));
            drateNor.setObs(rs.getString("obs"));
        }
        
        rs.close();
        stmt.close();
        
        return drateNor;
    }
    
    /**
     * Reads detail rows from cartacreditodet whose id_dratenor matches, building a new object for
     * each row so entries in the list do not share state.
     */
    public ArrayList<DrateNorDet> getListaDrateNorDet(int id_drateNor) throws Exception{
        
        listaDrateNorDet.clear();
        
        PreparedStatement stmt = getConnection().prepareStatement("select * from cartacreditodet where id_dratenor = '"+id_drateNor+"';");
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()) {
            drateNorDet = new DrateNorDet();
            
            drateNorDet.setId(rs.getInt("id"));
            drateNorDet.setId_drateNor(rs.getInt("id_drateNor"));
            drateNorDet.setId_controle(rs.getInt("id_controle"));
            drateNorDet.setValor(rs.getDouble("valor"));
            drateNorDet.setData_hora(rs.getString("data_hora"));
            drateNorDet.setOperacao(rs.getString("operacao"));
            drateNorDet.setTipo(rs.getString("tipo"));
            drateNorDet.setDescricao_tipo(rs.getString("descricao_tipo"));
            drateNorDet.setDescricao(rs.getString("descricao"));
            
            listaDrateNorDet.add(drateNorDet);
        }
        
        rs.close();
        stmt.close();
        
        return listaDrateNorDet;
    }
    
    /**
     * Sums saldo over rows with that id; when none match, SQL sum gives NULL, which getDouble
     * reads as 0, so a missing record reports a balance of 0.
     */
    public double getSaldoDrateNor(int id_drateNor) throws Exception{
        
        double valor = 0;
        
        PreparedStatement stmt = getConnection().prepareStatement("SELECT sum(saldo) FROM dratenor c where id = '"+id_drateNor+"';");
        
        ResultSet rs = stmt.executeQuery();
        
        if(rs.next()) {
            valor = rs.getDouble(1);
        }
        
        rs.close();
        stmt.close();
        
        return valor;
    }
    
    /**
     * Fills codigo on the object passed in instead of returning it, and sets null when no row has
     * that id.
     */
    public void getCodigoDrateNor(DrateNor_2 drateNor) throws Exception{
        
        PreparedStatement stmt = getConnection().prepareStatement("select codigo from dratenor where id = '"+drateNor.getId()+"' ;" );
        
        ResultSet rs = stmt.executeQuery();
        
        if(rs.next()) {
            drateNor.setCodigo(rs.getString(1));
        }else{
            drateNor.setCodigo(null);
        }
        
        rs.close();
        stmt.close();
    }
    
    /**
     * Subtracts in the database from the stored saldo, so no Java-side read is needed. Example:
     * saldo 100.00 and detail valor 30.00 leave 70.00.
     */
    public void inseriDebitoDrateNor(DrateNorDet drateNorDet) throws Exception{
        
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor set saldo = ( SELECT saldo - (?) ) where id = ? ;" );
        
        stmt.setDouble(1,drateNorDet.getValor());
        stmt.setInt(2,drateNorDet.getId_drateNor());
        stmt.executeUpdate();
        stmt.close();
    }
    
    /**
     * Mirror of the debit: saldo 70.00 plus a detail valor of 30.00 gives 100.00.
     */
    public void inseriCreditoDrateNor(DrateNorDet drateNorDet) throws Exception{
        
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor set saldo = ( SELECT saldo + (?) ) where id = ? ;" );
        
        stmt.setDouble(1,drateNorDet.getValor());
        stmt.setInt(2,drateNorDet.getId_drateNor());
        stmt.executeUpdate();
        stmt.close();
    }
    
    /**
     * Works from the receivables of payment type FV whose documento equals the sale id. It changes
     * drateNor only in the branches where the returned total exceeds the CA total and CR
     * instalments exist; in every other path the caller's values stay as they were.
     */
    public void inseriNovoContasReceber(int id_venda,double totalDevolvido,DrateNor_2 drateNor)throws Exception{
        
        totalParcelasCA = 0;
        totalParcelasCR = 0;
        
        numeroParcelasCA = 0;
        numeroParcelasCR = 0;
        
        // Selected columns are read by position below: 1 valor_original, 2 status, 3 receivable
        // id, 4 pode_vercredito.
        PreparedStatement stmt = getConnection().prepareStatement("select r.valor_original,r.status,r.id,pode_vercredito from receber r "
        + "inner join pagamento p "
        + "on r.id_pagamento = p.id "
        + "where tipo = 'FV' and r.documento = '"+id_venda+"';");
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            //calcular parcelas ca(crediario novo)
            if(rs.getString(2).equals("CA") && rs.getString(4).equals("S")){
                // Instalments marked CA with S are the only ones later retyped or rescaled.
                totalParcelasCA += rs.getDouble(1);
                numeroParcelasCA++;
            }
            //calcular parcelas ca(crediario antigo - de versões anteriores)
            else if(rs.getString(2).equals("CA") && rs.getString(4).equals("N")){
                // CA rows marked N are counted with CR, so they weigh on the CR test and not on
                // the comparison with the returned total.
                totalParcelasCR += rs.getDouble(1);
                numeroParcelasCR++;
            }
            //calcular parcelas cr
            else if(rs.getString(2).equals("CR")){
                totalParcelasCR += rs.getDouble(1);
                numeroParcelasCR++;
            }
            else{
                // Any other status opens an error dialog and adds the row to neither total, and
                // the loop goes on with the next row.
                new MsgTelaErro(null,true,"Opção Inesperada !!!\navise seu representante.",null,getClass(),"inseriNovoContasReceber").setVisible(true);
            }
        }
        
        //arredonda os valores para o maximo de duas casas decimais
        totalDevolvido = Funcoes.arredondarValor(totalDevolvido,2,false);
        // The totals are rounded to two places before comparing, so sums of doubles such as
        // 99.999999 do not skew the tolerance test.
        totalParcelasCA = Funcoes.arredondarValor(totalParcelasCA,2,false);
        totalParcelasCR = Funcoes.arredondarValor(totalParcelasCR,2,false);
        
        //calcula a diferenca
        double diferencaDevolvidoCA = totalDevolvido-totalParcelasCA;
        // The two differences are negatives of each other, so after taking absolute values their
        // sum is twice the gap. The check against 1 therefore accepts gaps up to 0.50: returned
        // 100.00 against CA 99.60 gives 0.80, which is accepted, while 99.40 gives 1.20, which is
        // not.
        double diferencaCADevolvido = totalParcelasCA-totalDevolvido;
        
        //certifica a diferenca com o valor absuluto
        if(diferencaDevolvidoCA < 0){
            diferencaDevolvidoCA = diferencaDevolvidoCA*-1;
        }
        
        if(diferencaCADevolvido < 0){
            diferencaCADevolvido = diferencaCADevolvido*-1;
        }
        
        //se a soma das diferencas for menor ou igual a 1, sao considerados iguais
        if((diferencaDevolvidoCA + diferencaCADevolvido) <= 1){
            
            //desfaz o modo primario
            while(rs.previous()){
                //muda o tipo para credito
                if(rs.getString(2).equals("CA") && rs.getString(4).equals("S")){
                    // After the first loop the cursor sits past the last row, so this walk runs
                    // from the last row back to the first and retypes each CA/S receivable to CC.
                    PreparedStatement stmt2 = getConnection().prepareStatement("update receber set tipo = ? where id = ?");
                    stmt2.setString(1,"CC");//CREDITO
                    stmt2.setInt(2,rs.getInt(3));//id contas receber
                    stmt2.executeUpdate();
                    stmt2.close();
                }
                else if(totalDevolvido > totalParcelasCA & totalParcelasCR > 0){
                    
                    while(rs.previous()){
                        //muda o tipo para credito
                        if(rs.getString(2).equals("CA") && rs.getString(4).equals("S")){
                            PreparedStatement stmt2 = getConnection().prepareStatement("update receber set tipo = ? where id = ?");
                            stmt2.setString(1,"CC");//CREDITO
                            stmt2.setInt(2,rs.getInt(3));//id contas receber
                            stmt2.executeUpdate();
                            stmt2.close();
                        }
                    }
                    
                    //aplica o novo valor a carta credito
                    drateNor.setValor(totalDevolvido-totalParcelasCA);
                    // The header keeps only the excess over CA: returned 100.40 against CA 100.00
                    // gives valor and saldo 0.40.
                    drateNor.setSaldo(totalDevolvido-totalParcelasCA);
                    
                    //adiciona os valores
                    drateNor.setTotal_ca(totalParcelasCA);
                    drateNor.setTotal_cr(totalParcelasCR);
                    drateNor.setTotal_dev(totalDevolvido);
                }
            }
        }
        else{
            //verificar se o valor devolvido e menor que o valor das parcelas a vencer
            if(totalDevolvido < totalParcelasCA){
                //desfaz o modo primario
                while(rs.previous()){
                    // Returned less than CA: each CA/S instalment is set to an equal share of what
                    // is still owed. Example: CA 300.00 over 3 instalments with 90.00 returned
                    // gives 210.00 / 3 = 70.00 each.
                    if(rs.getString(2).equals("CA") && rs.getString(4).equals("S")){
                        //diferenca entre as parcelas e o total devolvido
                        double valorOriginal = totalParcelasCA - totalDevolvido;
                        //divide pelo total de parcelas
                        valorOriginal = valorOriginal/numeroParcelasCA;
                        //arredonda o valor
                        valorOriginal = Funcoes.arredondarValor(valorOriginal,2,false);
                        
                        // The rounded share replaces valor_original; rounding can leave the shares
                        // a cent off the exact remainder.
                        PreparedStatement stmt2 = getConnection().prepareStatement("update receber set valor_original = ? where id = ? ");
                        stmt2.setDouble(1,valorOriginal);//valor original
                        stmt2.setInt(2,rs.getInt(3));//id contas receber
                        stmt2.executeUpdate();
                        stmt2.close();
                    }
                }
            }
            
            //se o total devolvido for maior
            //e existem contas a receber (modo antigo)
            else if(totalDevolvido > totalParcelasCA & totalParcelasCR > 0){
                
                //desfaz o modo primario
                while(rs.previous()){
                    //muda o tipo para credito
                    if(rs.getString(2).equals("CA") && rs.getString(4).equals("S")){
                        PreparedStatement stmt2 = getConnection().prepareStatement("update receber set tipo = ? where id = ?");
                        stmt2.setString(1,"CC");//CREDITO
                        stmt2.setInt(2,rs.getInt(3));//id contas receber
                        stmt2.executeUpdate();
                        stmt2.close();
                    }
                }
                
                //aplica o novo valor a carta credito
                drateNor.setValor(totalDevolvido-totalParcelasCA);
                // Example: returned 500.00, CA 300.00, CR 200.00 gives valor and saldo 200.00,
                // total_ca 300.00, total_cr 200.00, total_dev 500.00.
                drateNor.setSaldo(totalDevolvido-totalParcelasCA);
                
                //adiciona os valores
                drateNor.setTotal_ca(totalParcelasCA);
                drateNor.setTotal_cr(totalParcelasCR);
                drateNor.setTotal_dev(totalDevolvido);
            }
            else{
                // Reached when more than CA was returned but no CR instalments exist, for example
                // 500.00 against CA 300.00 with CR 0; only a dialog is shown and nothing is
                // written.
                new MsgTelaErro(null,true,"Opção Inesperada !!!\navise seu representante.",null,getClass(),"inseriNovoContasReceber").setVisible(true);
            }
        }
        
        // Closed only after every backward walk, because those walks read from this result set.
        rs.close();
        stmt.close();
    }
    
    /**
     * Marks the record CANCELADO, using the database clock for dh_cancelou and recording the user;
     * saldo is not touched.
     */
    public void cancelarDrateNor(int id_usuario,int id_drateNor,String motivoCancelou) throws Exception{
        
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor set dh_cancelou = now() , "
        + "id_usuariocancelou = '"+id_usuario+"', status = 'CANCELADO' where id = '"+id_drateNor+"';");
        
        stmt.executeUpdate();
        stmt.close();
    }
    
    public void gerarCodigoDrateNor(DrateNor_2 drateNor) throws Exception{
        
        // Builds the code by joining id_empresa, the number of cartacreditodet rows for this
        // record, the year of data_hora and the id. Example: company 3 with 2 detail rows and id
        // 45 gives "3", "2", the four-digit year, then "45". The detail count means calling this
        // before or after inserirDet yields different codes.
        PreparedStatement stmt = getConnection().prepareStatement("update dratenor c set c.codigo = concat("
        + "(select c.id_empresa),"
        + "(select count(cd.id) from cartacreditodet cd where cd.id_dratenor = c.id),"
        + "year(c.data_hora),'"+drateNor.getId()+"') "
        + "where id = ? ;" );
        
        stmt.setInt(1,drateNor.getId());
        
        stmt.executeUpdate();
        stmt.close();
    }
    
    public ArrayList<DrateNor_2> pesquisaDrateNor(String dataInicial,String dataFinal,String status) throws Exception{
        
        listaDrateNor.clear();
        
        // The dates are compared with date(data_hora), and between includes both ends; the newest
        // ids come first.
        PreparedStatement stmt = getConnection().prepareStatement("select * from dratenor where date(data_hora) between ? "
        + "and ? and status like ? order by id desc ;");
        stmt.setString(1,dataInicial);
        stmt.setString(2,dataFinal);
        // Status is matched as a substring, so passing part of a status word also matches.
        stmt.setString(3,"%"+status+"%");
        
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            drateNor = new DrateNor_2();
            drateNor.setId(rs.getInt("id"));
            drateNor.setId_empresa(rs.getInt("id_empresa"));
            drateNor.setId_usuario(rs.getInt("id_usuario"));
            drateNor.setId_venda(rs.getInt("id_venda"));
            drateNor.setId_usuariocancelou(rs.getInt("id_usuariocancelou"));
            drateNor.setCodigo(rs.getString("codigo"));
            drateNor.setTotal_dev(rs.getDouble("total_dev"));
            drateNor.setTotal_ca(rs.getDouble("total_ca"));
            drateNor.setTotal_cr(rs.getDouble("total_cr"));
            drateNor.setValor(rs.getDouble("valor"));
            drateNor.setSaldo(rs.getDouble("saldo"));
            drateNor.setData_hora(rs.getString("data_hora"));
            drateNor.setDh_cancelou(rs.getString("dh_cancelou"));
            drateNor.setMotivo_cancelou(rs.getString("motivo_cancelou"));
            drateNor.setData_validade(rs.getString("data_validade"));
            drateNor.setStatus(rs.getString("status"));
            drateNor.setObs(rs.getString("obs"));
            
            listaDrateNor.add(drateNor);
        }
        
        rs.close();
        stmt.close();
        
        return listaDrateNor;
    }
}
